/*
 * Wraps one clearDownloadData call in a Runnable so it can run on another thread; the manager,
 * task id and remove-file flag are fixed at construction and passed straight through.
 */
package app.download.service.handler;

/**
 * Cancels a task and clears its data, off the caller's thread.
 */
public class TaskCancelRunnable implements Runnable {

    public final AppHolder taskManager;
    public final int taskId;
    public final boolean removeFile;

    public TaskCancelRunnable(AppHolder taskManager, int taskId, boolean removeFile) {
        this.taskManager = taskManager;
        this.taskId = taskId;
        this.removeFile = removeFile;
    }

    @Override
    public void run() {
        taskManager.clearDownloadData(taskId, removeFile);
    }
}
