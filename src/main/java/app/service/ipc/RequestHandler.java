/*
 * Handlers report through canHandle whether they take a download; handle processes it and may
 * throw RequestCallback.
 */
package app.service.ipc;

import char_.long_.do_.int_.if_.download.DownloadInfo;
import app.service.remote.client.core.error.RequestCallback;

public interface RequestHandler {
    public void handle(DownloadInfo downloadInfo) throws RequestCallback;

    boolean canHandle(DownloadInfo info);
}
