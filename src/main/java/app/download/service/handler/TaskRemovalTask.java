package app.download.service.handler;

import app.download.sdk.core.service.kotlinx.TaskDataStore;

/**
 * 移除指定任务的数据
 */
public class TaskRemovalTask implements Runnable{

    /**
     * 任务唯一ID
     */
    public final int taskId;

    /**
     * @param taskId 任务ID
     */
    public TaskRemovalTask(AppHolder taskHelper, int taskId){
        this.taskId = taskId;
    }

    @Override
    public void run() {
        // This runs on whichever thread executes it; clearIfFileExists posts it to the manager's
        // handler.
        TaskDataStore.getInstance().removeTask(taskId);
    }
}
