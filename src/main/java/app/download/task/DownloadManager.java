/*
 * Receives download status callbacks and turns them into event reports and listener notifications
 * on the main thread. MessageSender wraps each callback's DownloadInfo in a Message (what 3, arg1
 * a status code) and posts it to the handler. handleMessage then looks up the task by URL and
 * passes the info to dispatchStatus, which handles reporting and restarts, and then to
 * notifyProgress, which notifies the task's listeners. Both of these read the state from the
 * DownloadInfo rather than from arg1. They also share taskId and taskInfo, so setTaskId has to run
 * before any message arrives.
 */
package app.download.task;

import android.os.Environment;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.core.event.DownloadEvent;
import app.player.model.FullPlayerListener;
import app.player.model.PlayerEventListener;
import app.download.progress.ProgressUtils;
import app.download.report.EventReporter;
import app.download.report.Reporter;
import app.download.task.store.TaskInfo;
import app.download.task.store.TaskRepository;
import app.download.util.DownloadUtils;
import app.download.util.MessageHandler;
import app.downloader.listener.IpcCallbackStub;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import app.downloader.request.RequestCallback;
import app.downloader.settings.core.Config;
import app.launch.model.PlayerStateInfo;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DownloadManager implements MessageHandler.Callback {
    /**
     * Created lazily in dispatchStatus the first time state -4 or -1 is handled.
     */
    public Listener listener;
    public TaskInfo taskInfo;
    public long taskId;
    public boolean started = false;
    public final MessageHandler handler;

    public DownloadManager() {
        // Its messages arrive on the main thread through handleMessage.
        handler = new MessageHandler(Looper.getMainLooper(), this);
    }

    /**
     * Uses the app-specific external Downloads directory. Returns null when Android reports no
     * external storage, or when the directory still doesn't exist after mkdirs.
     */
    @Nullable
    public String getDownloadDir() {
        File dir = AppUtils.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            return null;
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.exists() ? dir.getAbsolutePath() : null;
    }

    /**
     * Loads the stored task for this id from the repository singleton. When that task is valid,
     * every running download is stopped through DownloadUtils.stopAll.
     */
    public void setTaskId(long taskId) {
        this.taskId = taskId;
        this.taskInfo = TaskRepository.Holder.INSTANCE.findTask(taskId);
        if (this.taskInfo.isValid()) {
            DownloadUtils.stopAll();
        }
    }

    /**
     * Expects msg.obj to be a DownloadInfo with a task registered under its taskUrl. Reporting
     * runs with pull false here, so the pull-only branches in dispatchStatus are skipped.
     */
    @Override
    public void handleMessage(Message msg) {
        DownloadInfo info = (DownloadInfo) msg.obj;
        DownloadTask task = app.download.TaskManager.getInstance().findTask(info.taskUrl);
        dispatchStatus(info, false);
        notifyProgress(info, DownloadTask.getState(task), collectListeners(task.listeners));
    }

    /**
     * Sends reports and restarts for one status update, and does nothing without a session or
     * info, or when the error code is 0. The first block can send status 2 before the switch adds
     * its own. For example, with pull true, click_event_switch 2, state -2, settings enabled and
     * shouldRetry false, the calls are sendStatus 2, then sendEvent 4, then sendStatus 2 again.
     */
    public void dispatchStatus(DownloadInfo info, boolean pull) {
        if (this.taskInfo.session == null || info == null || info.getErrorCode() == 0) {
            return;
        }
        int state = info.getState();
        if (state != -1 && state != -4 && !ProgressUtils.isSilent(this.taskInfo.session)) {
            if (pull) {
                // When pull is set the settings must exist; otherwise throw null raises a
                // NullPointerException.
                if (Reporter.getSettings() == null) {
                    throw null;
                }
                boolean blocked = Config.getInt("click_event_switch", 0) == 2;
                if (blocked && (state == -2 || state == -3)) {
                    EventReporter.Holder.INSTANCE.sendStatus(this.taskId, 2);
                }
            }
        } else {
            // Reached for state -1 or -4, or when the session is silent.
            EventReporter.Holder.INSTANCE.sendStatus(this.taskId, 2);
        }
        switch (state) {
            case -4:
            case -1:
                if (this.listener == null) {
                    this.listener = new OwnerRef(this);
                }
                TaskInfo taskInfo = this.taskInfo;
                // States -1 and -4 pass the session, playing flag, config and error code to
                // TaskRepository.start.
                TaskRepository.Holder.INSTANCE.start(new PlayerStateInfo(taskInfo.session, taskInfo.playing, taskInfo.config, info.getErrorCode()));
                return;
            case -3:
                // When storage is blocked, every download is stopped and event 5 is not sent.
                if (DownloadUtils.isStorageBlocked(this.taskInfo.session)) {
                    DownloadUtils.stopAll();
                    return;
                }
                EventReporter.Holder.INSTANCE.sendEvent(this.taskId, 5, info);
                // Status 2 is sent here only when pull is set, reporting is enabled and
                // shouldRetry declines for this task.
                if (!(pull && Reporter.getSettings().isEnabled() && !Reporter.getSettings().shouldRetry(this.taskId, this.taskInfo.session.isAvailable()))) {
                    return;
                }
                EventReporter.Holder.INSTANCE.sendStatus(this.taskId, 2);
                return;
            case -2:
                EventReporter.Holder.INSTANCE.sendEvent(this.taskId, 4, info);
                if (!(pull && Reporter.getSettings().isEnabled() && !Reporter.getSettings().shouldRetry(this.taskId, this.taskInfo.session.isAvailable()))) {
                    return;
                }
                EventReporter.Holder.INSTANCE.sendStatus(this.taskId, 2);
                return;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 7:
            case 8:
                EventReporter.Holder.INSTANCE.sendEvent(this.taskId, 3, info);
                return;
            default:
                return;
        }
    }

    /**
     * The percent is downloaded size times 100 divided by total size, so 250 of 1000 bytes gives
     * 25. It stays 0 when the total is 0 or negative, when the division throws, or when the result
     * is negative. The event is filled and updated once before the loop, so all listeners share
     * the same event.
     */
    public void notifyProgress(DownloadInfo info, DownloadEvent event, List<PlayerEventListener> listeners) {
        if (listeners.isEmpty()) {
            return;
        }
        if (info == null || event == null) {
            for (PlayerEventListener listener : listeners) {
                listener.onStart();
            }
            return;
        }
        int percent = 0;
        try {
            if (info.totalSize > 0) {
                percent = (int) ((info.getDownloadedSize() * 100) / info.totalSize);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (percent < 0) {
            percent = 0;
        }
        event.setInfo(info);
        ProgressUtils.updateEvent(event);
        // Cases that break fall through to onStop below; cases that continue skip it.
        for (PlayerEventListener listener2 : listeners) {
            switch (info.getState()) {
                case -4:
                case 0:
                    // With storage blocked, the shared event is set to status -3 and this listener
                    // gets onStop; later listeners in the loop see that status too.
                    if (DownloadUtils.isStorageBlocked(this.taskInfo.session)) {
                        event.status = -3;
                        break;
                    } else {
                        listener2.onStart();
                        continue;
                    }
                case -3:
                    // With storage blocked, the listener gets onStop instead of onComplete.
                    if (DownloadUtils.isStorageBlocked(this.taskInfo.session)) {
                        break;
                    }
                    listener2.onComplete(event);
                    continue;
                case -2:
                    listener2.onFailed(event, ProgressUtils.buildProgress(info.getErrorCode(), percent));
                    continue;
                case -1:
                    listener2.onProgress(event);
                    continue;
                case 11:
                    // State 11 sends the full info only to a FullPlayerListener; other listeners
                    // fall through to onStateChanged.
                    if (listener2 instanceof FullPlayerListener) {
                        ((FullPlayerListener) listener2).onDownloadInfo(info);
                        continue;
                    }
                    // other listeners are treated like a regular state change
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 7:
                case 8:
                    listener2.onStateChanged(event, ProgressUtils.buildProgress(info.getErrorCode(), percent));
                    continue;
                default:
                    continue;
            }
            listener2.onStop(event);
        }
    }

    /**
     * Accepts map values that are listeners themselves or SoftReferences to listeners. Cleared
     * references and other objects are skipped, and a null or empty map gives an empty list.
     */
    @NonNull
    public static List<PlayerEventListener> collectListeners(Map<Integer, Object> listeners) {
        ArrayList<PlayerEventListener> result = new ArrayList<>();
        if (listeners != null && !listeners.isEmpty()) {
            for (Object listener : listeners.values()) {
                if (listener instanceof PlayerEventListener) {
                    result.add((PlayerEventListener) listener);
                } else if ((listener instanceof SoftReference) && (((SoftReference) listener).get() instanceof PlayerEventListener)) {
                    result.add((PlayerEventListener) ((SoftReference) listener).get());
                }
            }
        }
        return result;
    }

    /**
     * Marker type with no methods; OwnerRef is the implementation that dispatchStatus creates.
     */
    public interface Listener {
    }

    /**
     * Maps each IPC callback to a status code: started 1, pending 4, progress -1, interrupted -4,
     * failed -2, succeeded -3, error 2, redirect 11.
     */
    public static class MessageSender extends IpcCallbackStub {
        public MessageHandler handler;

        public MessageSender(MessageHandler handler) {
            this.handler = handler;
        }

        @Override
        public void onStarted(DownloadInfo info) {
            postStatus(info, 1);
        }

        @Override
        public void onPending(DownloadInfo info) {
            postStatus(info, 4);
        }

        @Override
        public void onProgress(DownloadInfo info, RequestCallback callback) {
            postStatus(info, -1);
        }

        @Override
        public void onInterrupted(DownloadInfo info) {
            postStatus(info, -4);
        }

        @Override
        public void onFailed(DownloadInfo info) {
            postStatus(info, -2);
        }

        @Override
        public void onSucceeded(DownloadInfo info) {
            postStatus(info, -3);
        }

        @Override
        public void onError(DownloadInfo info) {
            postStatus(info, 2);
        }

        @Override
        public void onRedirect(DownloadInfo info) {
            postStatus(info, 11);
        }

        /**
         * Takes a pooled Message from Message.obtain, tags it with what 3 and the code in arg1,
         * and queues it on the handler's looper.
         */
        public final void postStatus(DownloadInfo info, int status) {
            Message msg = Message.obtain();
            msg.what = 3;
            msg.obj = info;
            msg.arg1 = status;
            handler.sendMessage(msg);
        }
    }
}
