package app.download.task;

import app.player.model.PlayerEventListener;

public class StateNotifier implements Runnable {
    public final DownloadTask taskRef;

    public StateNotifier(DownloadTask tar) {
        this.taskRef = tar;
    }

    @Override
    public void run() {
        for (PlayerEventListener item : DownloadManager.collectListeners(this.taskRef.listeners)) {
            // The task state is read again for each listener.
            item.onStop(DownloadTask.getState(this.taskRef));
        }
    }
}
