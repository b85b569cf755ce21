/*
 * Keeps one DownloadTask per URL in TaskManager and links it to the ad models, event configs and
 * controllers that ModelManager stores by model id. bindDownload registers a listener,
 * sendDownload starts or resumes the engine task and attaches an EngineListener, and
 * setDownloadPaused stops it. EngineListener copies each engine event and hands it to the
 * MessageSender built on the task's DownloadManager handler, which carries it to the listeners.
 * engine() looks the service up through AppUtils.getContext(), so the context set in bindDownload
 * is the one every engine call uses.
 */
package app.download.task;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.text.TextUtils;

import app.download.TaskManager;
import app.download.aidl.DownloadDialogHelper;
import app.download.lib.ad.common.model.ModelManager;
import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadEventConfig;
import app.download.lib.core.api.model.DownloadModel;
import app.download.service.remote.ipc.request.RequestCallback;
import app.player.model.PlayerEventListener;
import app.service.ipc.ItemCallback;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.TaskRegistry;

import java.lang.ref.SoftReference;

import sdk.download.base.app.util.install.InstallCheckTask;

/**
 * Binds ad download listeners by URL and hands each download to the download engine. The engine's
 * events go through a DownloadManager's MessageSender to the main thread and on to the listeners.
 */
public class DownloadDispatcher {
    /**
     * Posts failure tips and state notifications to the main thread, whatever thread calls
     * sendDownload or setDownloadPaused.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void bindDownload(Context context, int listenerId, PlayerEventListener listener, DownloadModel model) {
        // Only the first caller with a context sets the engine's context; once one is set, later
        // contexts are ignored.
        if (context != null && AppUtils.getContext() == null) {
            app.download.sdk.core.engine.aidl.AppHolder.initContext(context);
        }
        // Stored by model id so that sendDownload can later read the model's name with the same
        // id.
        ModelManager.Holder.INSTANCE.models.put(model.getId(), model);
        DownloadTask task = TaskManager.getInstance().obtainTask(model.getDownloadUrl());
        // The task's model id is overwritten by the latest bind or send for this URL.
        task.modelId = model.getId();
        if (listener != null) {
            // Listeners are held through a SoftReference, so the map does not keep them alive; a
            // null listener is not added, and a repeated listenerId replaces the earlier one.
            task.listeners.put(listenerId, new SoftReference<>(listener));
        }
    }

    public void unbindDownload(String url, int listenerId) {
        DownloadTask task = TaskManager.getInstance().findTask(url);
        if (task != null) {
            // An id that was never bound, or a URL with no task, leaves everything unchanged.
            task.listeners.remove(listenerId);
        }
    }

    /**
     * Starts the download of url for model id, or resumes it when the engine already has it
     * paused or failed. A download that cannot be handed to the engine shows the failure tip.
     */
    public void sendDownload(String url, long id, int action, DownloadEventConfig config, DownloadController controller) {
        // Config and controller are stored before any engine call, so they are in place even when
        // the call below fails.
        ModelManager.Holder.INSTANCE.eventConfigs.put(id, config);
        ModelManager.Holder.INSTANCE.controllers.put(id, controller);
        DownloadTask task = TaskManager.getInstance().obtainTask(url);
        task.modelId = id;
        // A task keeps its first DownloadManager; later sends reuse it and its handler, so the id
        // given on the first send stays its task id.
        if (task.manager == null) {
            DownloadManager manager = new DownloadManager();
            manager.setTaskId(id);
            task.manager = manager;
        }
        try {
            DownloadInfo info = task.downloadInfo;
            // Info in state -2 or -1 resumes the engine's existing task by its id. No info, or
            // state -4, builds and dispatches a new DownloadInfo. Any other state falls through
            // with no engine call.
            if (info != null && (info.getState() == -2 || info.getState() == -1)) {
                engine().resumeTask(info.getId());
            } else if (info == null || info.getState() == -4) {
                DownloadModel model = ModelManager.Holder.INSTANCE.models.get(id);
                info = new DownloadInfo();
                info.taskUrl = url;
                // Without a stored model the name stays null; the app name always mirrors the task
                // name.
                info.taskName = model != null ? model.getName() : null;
                info.appName = info.taskName;
                info.savePath = task.manager.getDownloadDir();
                String segment = Uri.parse(url).getLastPathSegment();
                // A URL with no path has no last segment, so model id 42 gives the file name
                // 42.apk.
                info.fileName = !TextUtils.isEmpty(segment) ? segment : id + ".apk";
                TaskRegistry registry = new TaskRegistry(info);
                // The EngineListener is registered as the main task before the engine is handed
                // the registry.
                registry.putMainTask(info.getId(), new EngineListener(new DownloadManager.MessageSender(task.manager.handler)));
                // Stored before dispatch, so a repeated send finds this info and acts again only
                // in state -2, -1 or -4.
                task.downloadInfo = info;
                engine().dispatchTask(registry);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception from resume or dispatch ends here and posts a FailureNotifier for this
            // URL to the main thread.
            mainHandler.post(new FailureNotifier(this, url));
        }
    }

    /**
     * Pauses the download of url (callers only pause); its listeners then hear the task's state.
     */
    public void setDownloadPaused(String url, boolean paused) {
        DownloadTask task = TaskManager.getInstance().findTask(url);
        // Without a task or engine info there is nothing to stop, and no listener is notified.
        if (task == null || task.downloadInfo == null) {
            return;
        }
        engine().stopTask(task.downloadInfo.getId());
        // The notifier is posted only after stopTask returns and runs on the main thread.
        mainHandler.post(new StateNotifier(task));
    }

    private static app.download.service.handler.DownloadServiceProxy engine() {
        // Looked up on every call, never cached, using the engine's application context.
        return DownloadDialogHelper.getInstance(AppUtils.getContext()).service;
    }

    /**
     * The engine's task listener, passing each event to the task's MessageSender.
     */
    public static class EngineListener implements ItemCallback {
        /**
         * Bound at dispatch time to the handler of one task's DownloadManager.
         */
        public final DownloadManager.MessageSender sender;

        public EngineListener(DownloadManager.MessageSender sender) {
            this.sender = sender;
        }

        // The engine keeps changing its info; each message carries a copy in the state of its own
        // event (status: that event's, or the info's own when -5 is given).
        private static DownloadInfo copy(DownloadInfo info, int status) {
            // Writing the info into a Parcel and reading it back gives a separate object; the
            // parcel is recycled in finally, even when reading throws.
            Parcel parcel = Parcel.obtain();
            try {
                info.writeToParcel(parcel, 0);
                // The read position must return to 0, or createFromParcel would start reading at
                // the end of the written data.
                parcel.setDataPosition(0);
                DownloadInfo copy = DownloadInfo.CREATOR.createFromParcel(parcel);
                if (status != -5) {
                    copy.notifyStatus(status);
                }
                return copy;
            } finally {
                parcel.recycle();
            }
        }

        /**
         * Status per event: added 1, changed 3, paused -2, finished -3, failed -1, waiting 4,
         * cancelled -4; removed, resumed, moved, error and retry keep the info's own status.
         */
        @Override
        public void onAdded(DownloadInfo info) {
            sender.onStarted(copy(info, 1));
        }

        @Override
        public void onChanged(DownloadInfo info) {
            sender.onProgress(copy(info, 3), null);
        }

        @Override
        public void onRemoved(DownloadInfo info) {
            sender.onInterrupted(copy(info, -5));
        }

        @Override
        public void onPaused(DownloadInfo info) {
            sender.onInterrupted(copy(info, -2));
        }

        @Override
        public void onResumed(DownloadInfo info, RequestCallback error) {
            // A resume goes through onStarted, like onAdded, but keeps the engine's status instead
            // of 1.
            sender.onStarted(copy(info, -5));
        }

        @Override
        public void onFinished(DownloadInfo info) {
            // The succeeded message goes out before the install check is queued, and the check
            // receives the engine's own info rather than the copy.
            sender.onSucceeded(copy(info, -3));
            // The saved APK is checked off the main thread; its result goes to the install listeners.
            app.download.sdk.core.engine.aidl.AppHolder.executeTask(new InstallCheckTask(AppUtils.getContext(), info, 1));
        }

        @Override
        public void onFailed(DownloadInfo info, RequestCallback error) {
            // The sender receives only the copy with status -1; the RequestCallback's code and
            // message are not part of the message.
            sender.onFailed(copy(info, -1));
        }

        @Override
        public void onMoved(DownloadInfo info, RequestCallback error) {
            sender.onRedirect(copy(info, -5));
        }

        @Override
        public void onWaiting(DownloadInfo info) {
            sender.onPending(copy(info, 4));
        }

        @Override
        public void onError(DownloadInfo info) {
            sender.onError(copy(info, -5));
        }

        @Override
        public void onCancelled(DownloadInfo info) {
            // Cancel, pause and remove all go through onInterrupted; only the status, -4, -2 or
            // the info's own, tells them apart.
            sender.onInterrupted(copy(info, -4));
        }

        @Override
        public void onRetry(DownloadInfo info) {
            // A retry is sent as pending, like onWaiting, but keeps the engine's status instead of
            // 4.
            sender.onPending(copy(info, -5));
        }
    }
}
