/*
 * Callback interface that receives the result of the install check run after a download.
 */
package sdk.download.base.callback;

/**
 * Hears the install check's result for a download (1 = a parsable package was downloaded).
 */
public interface InstallListener {
    void onInstallResult(int downloadId, int result);
}
