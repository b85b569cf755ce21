/*
 * A singleton that removes a listener from a running task's TaskRegistry, which it finds by owner
 * id in DownloadComponentManager's task manager.
 */
package app.sdk.download.core.engine.aidl;

import app.download.aidl.DownloadComponentManager;
import app.download.service.remote.ipc.ChannelTypes.ChannelType;
import app.service.ipc.ChunkConfig;
import char_.long_.do_.int_.if_.download.TaskRegistry;

/**
 * Listener bookkeeping of the running tasks, by owner (task) id.
 */
public class TaskManager {

    public static final TaskManager instance = new TaskManager();

    public static TaskManager getInstance() {
        return instance;
    }

    /**
     * Takes the listener off the channel of the running task with the owner's id.
     */
    public void removeTask(int ownerId, ChunkConfig listener, ChannelType type, boolean mapTask) {
        TaskRegistry registry = DownloadComponentManager.getTaskManager().tasks.get(ownerId);
        // An unknown owner id or a null listener does nothing; otherwise the listener's hashCode
        // is passed as its key, together with the listener itself.
        if (registry != null && listener != null) {
            registry.removeTask(listener.hashCode(), listener, type, mapTask);
        }
    }
}
