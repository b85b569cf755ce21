/*
 * Concrete PlayerEventListener whose every callback does nothing, so a subclass overrides only the
 * events it cares about, or callers pass it where a listener is required but the events are
 * ignored.
 */
package app.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.model.MediaItem;
import app.player.model.PlayerEventListener;
import app.player.model.PlayerState;
import app.core.media.player.api.session.ProgressInfo;
import app.core.media.player.api.session.QueueItem;

/**
 * Default empty implementation of PlayerEventListener.
 *
 * All methods are intentionally empty (no-op).
 */
public class NoOpListener implements PlayerEventListener {
    /**
     * This class is not abstract, so any method added to PlayerEventListener must also get a body
     * here or this class stops compiling.
     */
    @Override public void onStart() {}
    /**
     * Both onStateChanged overloads are overridden; a subclass picks the overload by parameter
     * types, MediaItem with PlayerState or QueueItem with ProgressInfo.
     */
    @Override public void onStateChanged(@NonNull MediaItem item, @Nullable PlayerState state) {}
    @Override public void onProgress(QueueItem item) {}
    @Override public void onStateChanged(QueueItem item, ProgressInfo progress) {}
    @Override public void onComplete(QueueItem item) {}
    @Override public void onFailed(QueueItem item, ProgressInfo progress) {}
    @Override public void onStop(QueueItem item) {}
}
