/*
 * Runs once on a handler to deliver a cancel callback for one download to two listener sets. Every
 * non-null value in the main array gets onCancelled(task) first. The notification array is visited
 * only when the task is non-null and allows notifications. Each array is locked while it is
 * walked, so code that synchronizes on the same array cannot change it during the loop.
 */
package app.download.service.handler;

import android.util.SparseArray;

import app.service.ipc.ChunkConfig;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * 监听器分发器，依次回调任务的主监听器和通知监听器
 */
public class ListenerNotifier implements Runnable {

    /**
     * 主要监听器
     */
    public final SparseArray mainListeners;

    /**
     * 通知监听器
     */
    public final SparseArray notificationListeners;

    /**
     * 下载任务信息
     */
    public final DownloadInfo task;

    /**
     * 初始化分发监听器
     *
     * @param mainListeners         主监听器
     * @param task                  下载任务信息
     * @param notificationListeners 通知监听器
     */
    public ListenerNotifier(AppHolder taskManager, SparseArray mainListeners, DownloadInfo task, SparseArray notificationListeners) {
        // The arrays are stored by reference, so entries changed between posting and run are what
        // get notified.
        this.mainListeners = mainListeners;
        this.task = task;
        this.notificationListeners = notificationListeners;
    }

    @Override
    public void run() {

        //遍历并回调主监听器
        if (mainListeners != null) {
            synchronized (mainListeners) {
                for (int i = 0; i < mainListeners.size(); i++) {
                    final int key = mainListeners.keyAt(i);
                    Object value = mainListeners.get(key);
                    if (value != null) {
                        ((ChunkConfig) value).onCancelled(task);
                    }
                }
            }
        }

        //任务允许显示通知时，遍历并回调通知监听器
        if (task != null && task.canShowNotification()) {
            // Main listeners are called even for a null task; notification listeners need a
            // non-null task that allows notifications.
            if (notificationListeners != null) {
                synchronized (notificationListeners) {
                    for (int i = 0; i < notificationListeners.size(); i++) {
                        final int key = notificationListeners.keyAt(i);
                        Object value = notificationListeners.get(key);
                        if (value != null) {
                            ((ChunkConfig) value).onCancelled(task);
                        }
                    }
                }
            }
        }
    }
}
