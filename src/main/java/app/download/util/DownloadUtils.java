/*
 * Static helpers: stopAll asks the ad downloader's dispatcher to pause every task that TaskManager
 * holds, and isStorageBlocked checks the external storage state for a non-local session.
 */
package app.download.util;

import android.os.Environment;

import app.download.TaskManager;
import app.download.lib.ad.AdDownloader;
import app.download.task.DownloadTask;
import app.player.model.MediaItem;

/**
 * Helpers the ad task manager uses: stop every ad download, and tell whether storage blocks one.
 */
public class DownloadUtils {
    public static void stopAll() {
        for (DownloadTask task : TaskManager.getInstance().tasks.values()) {
            AdDownloader.getInstance().dispatcher.setDownloadPaused(task.url, true);
        }
    }

    /**
     * A session that saves to external storage is blocked while that storage is not mounted.
     */
    public static boolean isStorageBlocked(MediaItem session) {
        // A null or local session is never blocked; otherwise any state other than mounted,
        // including read-only, blocks it.
        return session != null && !session.isLocal()
                && !Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
