package app.core.media.player.api.session;

/**
 * An entry handed to player event listeners; DownloadEvent is the download engine's one.
 */
public interface QueueItem {
}
