package app.download.sdk.core.engine.listener;

/**
 * Writes downloaded data out.
 */
public interface FileWriter {
}
