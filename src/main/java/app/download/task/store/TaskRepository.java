/*
 * A process-wide store reached through Holder.INSTANCE: a concurrent map of TaskInfo by task id,
 * whose entries are created on first lookup, and a list of PlayerStateInfo appended by start.
 */
package app.download.task.store;

import app.launch.model.PlayerStateInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Task infos by task id, and the stopped states waiting to be started again.
 */
public class TaskRepository {
    public final Map<Long, TaskInfo> tasks = new ConcurrentHashMap<>();
    public final List<PlayerStateInfo> pending = new ArrayList<>();

    public static class Holder {
        public static final TaskRepository INSTANCE = new TaskRepository();
    }

    public TaskInfo findTask(long taskId) {
        TaskInfo info = tasks.get(taskId);
        // An unknown id creates and stores an empty TaskInfo, so findTask never returns null.
        if (info == null) {
            info = new TaskInfo();
            tasks.put(taskId, info);
        }
        return info;
    }

    /**
     * Locks on the repository itself, since pending is a plain ArrayList.
     */
    public synchronized void start(PlayerStateInfo state) {
        pending.add(state);
    }
}
