package app.core.media.player.api;

/**
 * Marker interface.
 */
public interface Marker {
}
