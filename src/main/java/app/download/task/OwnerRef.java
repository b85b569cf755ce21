/*
 * Holds a DownloadManager as its Listener; dispatchStatus creates it lazily.
 */
package app.download.task;

public class OwnerRef implements DownloadManager.Listener {
    public final DownloadManager manager;

    public OwnerRef(DownloadManager manager) {
        this.manager = manager;
    }
}
