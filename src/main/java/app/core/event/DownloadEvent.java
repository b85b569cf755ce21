package app.core.event;

import app.core.media.player.api.session.QueueItem;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * What a download listener is told about one task: its id and status.
 */
public class DownloadEvent implements QueueItem {
    public long id;
    public int status;

    public void setInfo(DownloadInfo info) {
        this.status = info.getState();
    }
}
