package app.sdk.download.core.engine.ipc;

import app.download.sdk.core.service.callback.DownloadMonitor;

/**
 * The monitor a TaskRegistry carries (same thing as DownloadMonitor).
 */
public interface IpcCallback extends DownloadMonitor {
}
