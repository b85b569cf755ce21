/*
 * Reports a failed download for one URL when run. After the dialog, if a task with listeners is
 * registered for that URL, each listener gets onStart and the task's DownloadInfo is given status
 * -4.
 */
package app.download.task;

import app.player.model.PlayerEventListener;
import app.download.TaskManager;
import char_.long_.do_.int_.if_.download.DownloadInfo;

public class FailureNotifier implements Runnable {
    public final String url;

    public FailureNotifier(DownloadDispatcher dispatcher, String url) {
        this.url = url;
    }

    @Override
    public void run() {
        // The failure message is shown even when no task matches the url.
        AppUtils.getInstance().showDialog(3, AppUtils.getContext(), null, "下载失败，请重试！", null, 0);
        DownloadTask task = TaskManager.getInstance().findTask(url);
        // The size check is made on the raw map, so a map holding only cleared references still
        // passes but yields no listeners.
        if (task != null && task.listeners.size() != 0) {
            for (PlayerEventListener listener : DownloadManager.collectListeners(task.listeners)) {
                listener.onStart();
            }
            DownloadInfo info = task.downloadInfo;
            if (info != null) {
                info.notifyStatus(-4);
            }
        }
    }
}
