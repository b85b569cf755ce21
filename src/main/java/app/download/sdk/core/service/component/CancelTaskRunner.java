/*
 * Pairs a task with a handler. onStatusChanged first records the status on the task's
 * DownloadInfo, then passes the handler, task, status and error to AppHolder.notifyListeners.
 */
package app.download.sdk.core.service.component;

import android.os.Handler;

import app.download.service.handler.AppHolder;
import app.download.service.remote.ipc.request.RequestCallback;
import char_.long_.do_.int_.if_.download.TaskRegistry;

/**
 * Sets a task's status and tells its listeners, on the given handler.
 */
public class CancelTaskRunner {

    public final TaskRegistry task;
    public final Handler handler;

    public CancelTaskRunner(TaskRegistry task, Handler handler) {
        this.task = task;
        this.handler = handler;
    }

    public void onStatusChanged(int status, RequestCallback error) {
        // Because the info is updated first, listeners see the new status when they are notified;
        // task.downloadInfo must be non-null.
        task.downloadInfo.notifyStatus(status);
        AppHolder.notifyListeners(handler, task, status, error);
    }
}
