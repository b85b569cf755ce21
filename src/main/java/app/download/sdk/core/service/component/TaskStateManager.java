/*
 * Process-wide singleton that keeps each task's auto-retry flag under its own lock and reads a
 * task's status from the cache held by DownloadComponentManager.
 */
package app.download.sdk.core.service.component;

import android.util.SparseBooleanArray;

import app.download.aidl.DownloadComponentManager;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Task status by id (0 when unknown) and each task's auto-retry flag.
 */
public class TaskStateManager {

    public static final TaskStateManager instance = new TaskStateManager();
    public final SparseBooleanArray autoRetry = new SparseBooleanArray();

    public static TaskStateManager getInstance() {
        return instance;
    }

    public synchronized void setAutoRetry(int id, boolean enabled) {
        autoRetry.put(id, enabled);
    }

    public synchronized boolean isAutoRetry(int id) {
        // An id that was never set reads as false.
        return autoRetry.get(id);
    }

    public int getStatus(int id) {
        DownloadInfo info = DownloadComponentManager.getTaskCache().getDownloadInfo(id);
        // 0 stands for a task the cache does not know.
        return info == null ? 0 : info.getState();
    }
}
