package app.core.media.player.api.session;

/**
 * Playback details of a media item (type only: nothing in the app reads it).
 */
public interface PlaybackInfo {
}
