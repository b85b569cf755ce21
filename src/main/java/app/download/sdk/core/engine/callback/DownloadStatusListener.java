/*
 * Callback interface with two methods; each passes the affected TaskRegistry and an int status.
 */
package app.download.sdk.core.engine.callback;

import char_.long_.do_.int_.if_.download.TaskRegistry;

/**
 * Hears task status changes and errors.
 */
public interface DownloadStatusListener {

    void onStatusChanged(TaskRegistry registry, int status);

    void onError(TaskRegistry registry, int status);
}
