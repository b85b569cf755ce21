/*
 * Test listener that records each callback it receives as a fixed event name in a thread-safe
 * list, so a test thread can poll has() while download threads deliver callbacks; onFailed also
 * keeps its error.
 */
package cn.lloyd.savage.download;

import app.download.service.remote.ipc.request.RequestCallback;
import app.service.ipc.ItemCallback;
import char_.long_.do_.int_.if_.download.DownloadInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Records the events a task listener receives, by name. */
public class EventListener implements ItemCallback {
    /**
     * Copy-on-write, so callbacks can add events from other threads while the test thread calls
     * contains or size.
     */
    public final List<String> events = new CopyOnWriteArrayList<>();
    public volatile RequestCallback error;

    public boolean has(String event) {
        return events.contains(event);
    }

    @Override public void onAdded(DownloadInfo info) { events.add("start"); }
    @Override public void onChanged(DownloadInfo info) { events.add("progress"); }
    @Override public void onFinished(DownloadInfo info) { events.add("success"); }
    @Override public void onFailed(DownloadInfo info, RequestCallback e) { error = e; events.add("failure"); }
    @Override public void onPaused(DownloadInfo info) { events.add("paused"); }
    @Override public void onCancelled(DownloadInfo info) { events.add("canceled"); }
    /**
     * These six callbacks record nothing, so has() and events.size() never count them.
     */
    @Override public void onRemoved(DownloadInfo info) { }
    @Override public void onResumed(DownloadInfo info, RequestCallback e) { }
    @Override public void onMoved(DownloadInfo info, RequestCallback e) { }
    @Override public void onWaiting(DownloadInfo info) { }
    @Override public void onError(DownloadInfo info) { }
    @Override public void onRetry(DownloadInfo info) { }
}
