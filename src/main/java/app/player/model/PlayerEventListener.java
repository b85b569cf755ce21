package app.player.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.media.player.api.session.QueueItem;

/**
 * Listener interface for receiving player events.
 */
public interface PlayerEventListener {

    void onStarted();

    /**
     * item is never null, but state may be, so check it before reading.
     */
    void onStateChanged(@NonNull MediaItem item, @Nullable PlayerState state);

    void onItemAdded(QueueItem item);

    /**
     * Add and remove each come in two overloads, with and without an int.
     */
    void onItemAdded(QueueItem item, int index);

    void onItemRemoved(QueueItem item);

    void onItemRemoved(QueueItem item, int index);

    void onStopped(QueueItem item);
}
