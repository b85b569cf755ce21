/*
 * Allows a media item to run only when both the item and its path are non-null.
 */
package app.download.task;

import app.player.model.MediaItem;
import app.download.util.MessageHandler;

public class StorageGuard implements MessageHandler.Callback {

    public static boolean canRun(MediaItem item) {
        if (item != null && item.getPath() != null) {
            return true;
        }
        return false;
    }
}
