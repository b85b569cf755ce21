/*
 * Player callbacks that report start and stop, state changes, progress, completion and failure.
 * Most of them take a QueueItem, and one state overload takes a MediaItem instead.
 */
package app.player.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.media.player.api.session.ProgressInfo;
import app.core.media.player.api.session.QueueItem;

/**
 * Listener interface for receiving player events.
 */
public interface PlayerEventListener {

    void onStart();

    /**
     * Overloaded with the QueueItem form below; implementers must override both, and the interface
     * cannot be a lambda target because it has several abstract methods.
     */
    void onStateChanged(@NonNull MediaItem item, @Nullable PlayerState state);

    void onProgress(QueueItem item);

    void onStateChanged(QueueItem item, ProgressInfo progress);

    void onComplete(QueueItem item);

    void onFailed(QueueItem item, ProgressInfo progress);

    void onStop(QueueItem item);
}
