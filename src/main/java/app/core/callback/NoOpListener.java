package app.core.callback;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.player.model.MediaItem;
import app.player.model.PlayerEventListener;
import app.player.model.PlayerState;
import app.core.media.player.api.session.QueueItem;

/**
 * Default empty implementation of PlayerEventListener.
 *
 * All methods are intentionally empty (no-op).
 */
public class NoOpListener implements PlayerEventListener {
    /**
     * Extend this and override only the events needed; every other event is dropped.
     */
    @Override public void onStarted() {}
    /**
     * state may be null, matching the interface annotation.
     */
    @Override public void onStateChanged(@NonNull MediaItem item, @Nullable PlayerState state) {}
    @Override public void onItemAdded(QueueItem item) {}
    @Override public void onItemAdded(QueueItem item, int index) {}
    @Override public void onItemRemoved(QueueItem item) {}
    @Override public void onItemRemoved(QueueItem item, int index) {}
    @Override public void onStopped(QueueItem item) {}
}
