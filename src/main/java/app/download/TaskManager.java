package app.download;

import app.download.task.DownloadTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The ad download tasks of this process, by URL.
 */
public class TaskManager {
    private static final TaskManager INSTANCE = new TaskManager();
    public final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();

    public static TaskManager getInstance() {
        return INSTANCE;
    }

    public DownloadTask findTask(String url) {
        return tasks.get(url);
    }

    public synchronized DownloadTask obtainTask(String url) {
        DownloadTask task = tasks.get(url);
        if (task == null) {
            task = new DownloadTask(url);
            tasks.put(url, task);
        }
        return task;
    }
}
