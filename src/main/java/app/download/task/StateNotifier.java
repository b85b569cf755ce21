/*
 * When run, calls onStop on each listener of one task with the task's current state, which
 * DownloadTask.getState reads again for every listener.
 */
package app.download.task;

import app.player.model.PlayerEventListener;

public class StateNotifier implements Runnable {
    public final DownloadTask task;

    public StateNotifier(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        for (PlayerEventListener item : DownloadManager.collectListeners(this.task.listeners)) {
            item.onStop(DownloadTask.getState(this.task));
        }
    }
}
