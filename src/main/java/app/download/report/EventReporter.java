/*
 * Singleton reporter that only writes debug log lines; the nested Holder class creates the
 * instance the first time INSTANCE is read.
 */
package app.download.report;

import android.util.Log;

import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Writes the status and event reports of ad tasks to the log.
 */
public class EventReporter {
    public static class Holder {
        public static final EventReporter INSTANCE = new EventReporter();
    }

    public void sendStatus(long taskId, int status) {
        Log.d("EventReporter", "status " + status + " for task " + taskId);
    }

    public void sendEvent(long taskId, int event, DownloadInfo info) {
        // The state is appended only when info is non-null, so callers may pass null.
        Log.d("EventReporter", "event " + event + " for task " + taskId + (info != null ? " (" + info.getState() + ")" : ""));
    }
}
