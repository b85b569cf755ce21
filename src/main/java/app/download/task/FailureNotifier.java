package app.download.task;

import app.player.model.PlayerEventListener;
import app.download.TaskManager;
import char_.long_.do_.int_.if_.download.DownloadInfo;

public class FailureNotifier implements Runnable {
    public final String key;

    public FailureNotifier(DownloadDispatcher dispatcher, String key) {
        this.key = key;
    }

    @Override
    public void run() {
        // The failure message is shown even when no task matches the key.
        AppUtils.getInstance().showDialog(3, AppUtils.getContext(), null, "下载失败，请重试！", null, 0);
        DownloadTask taskRef = TaskManager.getInstance().findTask(key);
        // A task with listeners may still yield none if every soft reference has been cleared.
        if (taskRef != null && taskRef.listeners.size() != 0) {
            for (PlayerEventListener listener : DownloadManager.collectListeners(taskRef.listeners)) {
                listener.onStart();
            }
            DownloadInfo info = taskRef.downloadInfo;
            if (info != null) {
                // Marks the task's info with status -4.
                info.notifyStatus(-4);
            }
        }
    }
}
