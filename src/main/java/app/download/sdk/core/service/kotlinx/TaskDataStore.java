/*
 * Singleton whose removeTask drops a task's record and chunk records from the cache held by
 * DownloadComponentManager.
 */
package app.download.sdk.core.service.kotlinx;

import app.download.aidl.DownloadComponentManager;

/**
 * Removes the stored records of a task (its info and chunk records).
 */
public class TaskDataStore {

    public static final TaskDataStore instance = new TaskDataStore();

    public static TaskDataStore getInstance() {
        return instance;
    }

    public void removeTask(int id) {
        DownloadComponentManager.getTaskCache().removeTask(id);
    }
}
