/*
 * Extends the lifecycle callbacks with onChanged, which ItemListener also carries across
 * processes.
 */
package app.service.ipc;

import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * A ChunkConfig that also hears progress changes.
 */
public interface ItemCallback extends ChunkConfig {

    void onChanged(DownloadInfo info);
}
