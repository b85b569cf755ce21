/*
 * Callback contract that reports an event type or an error code for a task.
 */
package app.service.ipc;

import char_.long_.do_.int_.if_.download.TaskRegistry;

public interface RemoteListener {
    public void onEvent(TaskRegistry task, int eventType);
    public void onError(TaskRegistry task, int errorCode);
}
