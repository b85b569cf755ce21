/*
 * Three yes/no queries, each answered for the one DownloadInfo the caller passes.
 */
package app.service.ipc;

import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Local form of BooleanCallback.
 */
public interface BooleanListener {

    boolean isReady(DownloadInfo info);

    boolean isEnabled(DownloadInfo info);

    boolean isAllowed(DownloadInfo info);
}
