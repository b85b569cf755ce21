/*
 * An abstract receiver of download events, each carrying a DownloadInfo. DownloadDispatcher's
 * EngineListener calls methods with these same names on a MessageSender.
 */
package app.downloader.listener;

import app.downloader.request.RequestCallback;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * The download callbacks a task's status sender receives from the engine.
 */
public abstract class IpcCallbackStub {
    public abstract void onStarted(DownloadInfo info);

    public abstract void onPending(DownloadInfo info);

    /**
     * Progress is the only event that also takes a request error.
     */
    public abstract void onProgress(DownloadInfo info, RequestCallback callback);

    public abstract void onInterrupted(DownloadInfo info);

    public abstract void onFailed(DownloadInfo info);

    public abstract void onSucceeded(DownloadInfo info);

    public abstract void onError(DownloadInfo info);

    public abstract void onRedirect(DownloadInfo info);
}
