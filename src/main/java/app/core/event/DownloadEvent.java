package app.core.event;

import app.core.media.player.api.session.QueueItem;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * What a download listener is told about one task: its id, status, sizes, file and URL.
 */
public class DownloadEvent implements QueueItem {
    public long id;
    public int status;
    public long totalBytes;
    public long currentBytes;
    public String fileName;
    public String url;

    public void setInfo(DownloadInfo info) {
        this.id = info.getId();
        this.status = info.getState();
        this.totalBytes = info.totalSize;
        this.currentBytes = info.getDownloadedSize();
        this.fileName = info.fileName;
        this.url = info.taskUrl;
    }
}
