/*
 * Per-URL download state, shared by DownloadDispatcher and the managers it creates. Its fields are
 * public and are set directly by those callers, while getState builds a DownloadEvent snapshot for
 * listeners.
 */
package app.download.task;

import app.core.event.DownloadEvent;
import char_.long_.do_.int_.if_.download.DownloadInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * One ad download by URL: its listeners (by id, held directly or through a SoftReference), the
 * engine's info once it runs, and the manager that turns engine states into listener calls.
 */
public class DownloadTask {
    public final String url;
    /**
     * A ConcurrentHashMap, so listeners can be added and removed from other threads while it is
     * being read.
     */
    public final Map<Integer, Object> listeners = new ConcurrentHashMap<>();
    public DownloadInfo downloadInfo;
    public DownloadManager manager;
    public long modelId;

    public DownloadTask(String url) {
        this.url = url;
    }

    /**
     * The task's state as listeners see it; without engine info only the id is set.
     */
    public static DownloadEvent getState(DownloadTask task) {
        DownloadEvent event = new DownloadEvent();
        // The event id is the model id, not the engine's download id.
        event.id = task.modelId;
        if (task.downloadInfo != null) {
            event.setInfo(task.downloadInfo);
        }
        return event;
    }
}
