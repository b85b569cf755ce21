package app.download.report;

import android.util.Log;

import char_.long_.do_.int_.if_.download.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Records the status and event reports of ad tasks and writes them to the log.
 */
public class EventReporter {
    public final List<long[]> reports = new ArrayList<>();

    public static class Holder {
        public static final EventReporter INSTANCE = new EventReporter();
    }

    public synchronized void sendStatus(long taskId, int status) {
        reports.add(new long[]{taskId, 0, status});
        Log.d("EventReporter", "status " + status + " for task " + taskId);
    }

    public synchronized void sendEvent(long taskId, int event, DownloadInfo info) {
        reports.add(new long[]{taskId, 1, event});
        Log.d("EventReporter", "event " + event + " for task " + taskId + (info != null ? " (" + info.getState() + ")" : ""));
    }
}
