/*
 * Lifecycle callbacks for one task, each given that task's DownloadInfo; an implementation must
 * supply all eleven.
 */
package app.service.ipc;

import app.download.service.remote.ipc.request.RequestCallback;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Listener of one task on one channel. The engine calls onAdded when the task starts,
 * onPaused, onFinished on success, onFailed with the error, and onCancelled; ItemCallback adds
 * onChanged for progress.
 */
public interface ChunkConfig {

    void onAdded(DownloadInfo info);

    void onRemoved(DownloadInfo info);

    void onPaused(DownloadInfo info);

    /**
     * onResumed, onFailed and onMoved are the three events that also carry a RequestCallback, and
     * ItemListener's Stub passes it as null when none was sent.
     */
    void onResumed(DownloadInfo info, RequestCallback error);

    void onFinished(DownloadInfo info);

    void onFailed(DownloadInfo info, RequestCallback error);

    void onMoved(DownloadInfo info, RequestCallback error);

    void onWaiting(DownloadInfo info);

    void onError(DownloadInfo info);

    void onCancelled(DownloadInfo info);

    void onRetry(DownloadInfo info);
}
