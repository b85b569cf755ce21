package app.download.sdk.core.engine.aidl;

/**
 * Where task records and their chunk records are kept.
 */
public interface DownloadStore {
}
