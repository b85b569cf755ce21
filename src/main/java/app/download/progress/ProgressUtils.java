/*
 * Static helpers shared by the download code. A thread-safe map keyed by task id keeps the latest
 * event per task, and ProgressInfo objects are built from an error code and a percent.
 */
package app.download.progress;

import app.core.event.DownloadEvent;
import app.core.media.player.api.session.ProgressInfo;
import app.player.model.MediaItem;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The last event seen for each task, and the progress handed to listeners.
 */
public class ProgressUtils {
    public static final Map<Long, DownloadEvent> events = new ConcurrentHashMap<>();

    /**
     * A session that started by itself (no user action) reports silently.
     */
    public static boolean isSilent(MediaItem session) {
        // A null session counts as not silent.
        return session != null && session.isAutoPlay();
    }

    public static void updateEvent(DownloadEvent event) {
        // A later event with the same id overwrites the earlier one, so the map only ever holds
        // the newest event per task.
        events.put(event.id, event);
    }

    public static ProgressInfo buildProgress(int errorCode, int percent) {
        return new ProgressInfo(errorCode, percent);
    }
}
