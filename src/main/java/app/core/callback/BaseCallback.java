package app.core.callback;

/**
 * Marker interface.
 */
public interface BaseCallback {
}
