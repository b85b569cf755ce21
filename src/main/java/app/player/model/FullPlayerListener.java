/*
 * PlayerEventListener that also receives DownloadInfo updates through onDownloadInfo.
 */
package app.player.model;

import char_.long_.do_.int_.if_.download.DownloadInfo;

public interface FullPlayerListener extends PlayerEventListener {

    void onDownloadInfo(DownloadInfo info);
}
