/*
 * Runs the download engine inside a service and hands every bound client one binder. onCreate
 * initialises the component manager with a config for this service, attaches the service to the
 * engine's holder, and builds the stub over a DownloadServiceProxy. ServiceStub forwards each
 * transaction to that proxy, converting listeners and callbacks between their IPC and engine forms
 * through BridgeUtilsKt and channel indices through ChannelTypes. onDestroy detaches the holder
 * again before the service ends.
 */
package com.ss.android.socialbase.downloader.downloader;

import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.download.aidl.DownloadAidlInterface;
import app.download.aidl.DownloadComponentManager;
import app.download.sdk.core.engine.aidl.DownloadConfig;
import app.download.sdk.core.service.component.ServiceHolderImpl;
import app.download.service.handler.DownloadServiceProxy;
import app.download.service.remote.ipc.ChannelTypes;
import app.service.ipc.BooleanCallback;
import app.service.ipc.DownloadNotifier;
import app.service.ipc.InfoSource;
import app.service.ipc.ItemListener;
import app.service.ipc.StatusListener;
import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.DownloadListener;
import ipc.kotlin.BridgeUtilsKt;

import java.util.List;

/**
 * The download service in its own process. Its binder carries out each transaction with the
 * meaning ProcessDownloadClient gives it (the client's method names differ from the contract's),
 * on the in-process engine.
 */
public class IndependentProcessDownloadService extends Service {

    /**
     * Created once in onCreate and returned by every onBind, so all clients share one stub and one
     * proxy.
     */
    public ServiceStub binder;

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager is initialised before its holder is fetched. The holder is then cast to
        // ServiceHolderImpl, and any other holder type makes the cast throw.
        DownloadComponentManager.init(new DownloadConfig(this));
        ((ServiceHolderImpl) DownloadComponentManager.getHttpRequestClient()).attach(this);
        // The binder exists before any onBind can run, because binding only happens after onCreate
        // returns.
        binder = new ServiceStub(new DownloadServiceProxy(true));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onDestroy() {
        ((ServiceHolderImpl) DownloadComponentManager.getHttpRequestClient()).attach(null);
        // The attach(null) call above clears the holder's reference to this service before the
        // service is torn down.
        super.onDestroy();
    }

    /**
     * Each method is named by the contract; the comment names the client call it serves.
     */
    public static class ServiceStub extends DownloadAidlInterface.DownloadAidlStub {

        /**
         * Every transaction runs on this single proxy, and the stub keeps no state of its own.
         */
        public final DownloadServiceProxy local;

        public ServiceStub(DownloadServiceProxy local) {
            this.local = local;
        }

        /**
         * The IPC listener is converted with BridgeUtilsKt.toInfo before the proxy registers it.
         */
        @Override // registerCallback(TaskRegistry), sent by the service holder
        public void registerListener(DownloadListener listener) {
            local.registerCallback(BridgeUtilsKt.toInfo(listener));
        }

        /**
         * Makes the same proxy call as removeTask(int) further down, so both transactions act
         * alike.
         */
        @Override // removeTask
        public void pauseTask(int taskId) {
            local.removeTask(taskId);
        }

        /**
         * The id and flag go to the proxy unchanged.
         */
        @Override // setTaskForeground
        public void setAllowMobile(int id, boolean enable) {
            local.setTaskForeground(id, enable);
        }

        @Override
        public boolean isTaskRunning(int taskId) {
            return local.isTaskRunning(taskId);
        }

        /**
         * Uses the one-argument enqueueTask. startDownload uses the five-argument overload, which
         * adds a listener and a channel.
         */
        @Override // enqueueTask(int)
        public void resumeTask(int taskId) {
            local.enqueueTask(taskId);
        }

        /**
         * The proxy pauses the task, and nothing is deleted by this call.
         */
        @Override // pauseTask
        public void cancelTask(int taskId) {
            local.pauseTask(taskId);
        }

        @Override // clearTasks
        public void stopAll() {
            local.clearTasks();
        }

        /**
         * Returns the proxy's total byte count for the task as a long.
         */
        @Override // getTaskTotalBytes
        public long getDownloadedBytes(int taskId) {
            return local.getTaskTotalBytes(taskId);
        }

        @Override // getTaskProgress
        public int getProgress(int taskId) {
            return local.getTaskProgress(taskId);
        }

        /**
         * The boolean returned is the proxy's idle answer for the task.
         */
        @Override // isTaskIdle
        public boolean isTaskDownloaded(int taskId) {
            return local.isTaskIdle(taskId);
        }

        @Override
        public DownloadInfo getTaskInfo(int id) {
            return local.getTaskInfo(id);
        }

        /**
         * The url parameter is handed to the proxy's lookup by name.
         */
        @Override // getTasksByName
        public List<DownloadInfo> getDownloadInfos(String url) {
            return local.getTasksByName(url);
        }

        @Override // getTaskChunks
        public List<CacheSegment> getSegments(int id) {
            return local.getTaskChunks(id);
        }

        /**
         * The id is computed from the pair by the proxy's generateTaskId instead of being looked
         * up.
         */
        @Override // no client call; the id of (url, save path)
        public int queryTaskId(String url, String savePath) {
            return local.generateTaskId(url, savePath);
        }

        /**
         * findTaskInfo takes the same pair that queryTaskId turns into an id.
         */
        @Override // no client call; the task of (url, save path)
        public DownloadInfo findTaskByUrl(String url, String savePath) {
            return local.findTaskInfo(url, savePath);
        }

        /**
         * The names cross over: getTasksByGroup queries the proxy by URL, and getCompletedTasks
         * below queries it by group. Each passes its string unchanged.
         */
        @Override // getTasksByUrl
        public List<DownloadInfo> getTasksByGroup(String group) {
            return local.getTasksByUrl(group);
        }

        @Override // getTasksByGroup
        public List<DownloadInfo> getCompletedTasks(String group) {
            return local.getTasksByGroup(group);
        }

        @Override
        public List<DownloadInfo> getTasksByTag(String tag) {
            return local.getTasksByTag(tag);
        }

        /**
         * Both this method and resumeTasks pass their list of strings to the proxy unchanged.
         */
        @Override // deleteTasks
        public void pauseTasks(List<String> urls) {
            local.deleteTasks(urls);
        }

        @Override // setDownloadUrls
        public void resumeTasks(List<String> urls) {
            local.setDownloadUrls(urls);
        }

        /**
         * isPaused is forwarded as the resumable flag. retryTask below uses the one-argument
         * overload instead.
         */
        @Override // setTaskResumable(int, boolean)
        public void setPaused(int taskId, boolean isPaused) {
            local.setTaskResumable(taskId, isPaused);
        }

        /**
         * The empty body accepts the call and leaves every task unchanged.
         */
        @Override // no client call; the engine has no Wi-Fi-only rule
        public void setWifiOnly(int id, boolean enable) {
        }

        @Override // setTaskResumable(int)
        public void retryTask(int taskId) {
            local.setTaskResumable(taskId);
        }

        /**
         * The three start paths share their argument handling. The ItemListener is wrapped by
         * wrapStaticCallback and the channel index becomes a ChannelTypes value. Here force goes
         * to updateTaskConfig.
         */
        @Override // updateTaskConfig
        public void restartDownload(int taskId, int retryCount, ItemListener listener, int channel, boolean force) {
            local.updateTaskConfig(taskId, retryCount, BridgeUtilsKt.wrapStaticCallback(listener), ChannelTypes.fromIndex(channel), force);
        }

        /**
         * allowRetry is the fifth argument of the proxy's enqueueTask overload.
         */
        @Override // enqueueTask(5)
        public void startDownload(int taskId, int retryCount, ItemListener listener, int channel, boolean allowRetry) {
            local.enqueueTask(taskId, retryCount, BridgeUtilsKt.wrapStaticCallback(listener), ChannelTypes.fromIndex(channel), allowRetry);
        }

        /**
         * Takes the same arguments as startDownload plus force, all sent to
         * enqueueTaskWithSettings.
         */
        @Override // enqueueTaskWithSettings
        public void startDownloadWithRetry(int taskId, int retryCount, ItemListener listener, int channel, boolean allowRetry, boolean force) {
            local.enqueueTaskWithSettings(taskId, retryCount, BridgeUtilsKt.wrapStaticCallback(listener), ChannelTypes.fromIndex(channel), allowRetry, force);
        }

        @Override
        public boolean addTask(DownloadInfo info) {
            return local.addTask(info);
        }

        /**
         * The notification is passed to the proxy just as it arrived.
         */
        @Override // startForeground
        public void showNotification(int id, Notification notification) {
            local.startForeground(id, notification);
        }

        /**
         * The single flag fills both stopForeground parameters, so the two are always equal.
         */
        @Override // stopForeground(remove, trim): only trim is sent
        public void setDebugMode(boolean trim) {
            local.stopForeground(trim, trim);
        }

        /**
         * Returns the same proxy answer as hasRunningTasks below.
         */
        @Override // no client call
        public boolean isDownloading() {
            return local.hasRunningTasks();
        }

        @Override // getTasksByFileName
        public List<DownloadInfo> getTasksByName(String name) {
            return local.getTasksByFileName(name);
        }

        /**
         * The answer is whether the task with this id is downloading, since the id names a task
         * here.
         */
        @Override // isTaskDownloading
        public boolean isSegmentDone(int id) {
            return local.isTaskDownloading(id);
        }

        /**
         * Makes the same proxy call as pauseTask(int) above.
         */
        @Override // no client call
        public void removeTask(int id) {
            local.removeTask(id);
        }

        @Override
        public boolean hasRunningTasks() {
            return local.hasRunningTasks();
        }

        @Override // setTaskNotifyEnabled
        public void setSilent(int id, boolean enable) {
            local.setTaskNotifyEnabled(id, enable);
        }

        /**
         * The proxy's status int is passed back unchanged.
         */
        @Override // getTaskStatus
        public int getTaskState(int id) {
            return local.getTaskStatus(id);
        }

        @Override // saveTaskInfo
        public void sendTaskInfo(CacheSegment segment) {
            local.saveTaskInfo(segment);
        }

        /**
         * The boolean returned is whatever removeTaskInfo reports for this info.
         */
        @Override // removeTaskInfo
        public boolean isFileValid(DownloadInfo info) {
            return local.removeTaskInfo(info);
        }

        /**
         * The boolean returned is the proxy's completion answer for the task.
         */
        @Override // isTaskCompleted
        public boolean isTaskPaused(int taskId) {
            return local.isTaskCompleted(taskId);
        }

        @Override
        public void deleteTask(int taskId) {
            local.deleteTask(taskId);
        }

        /**
         * The segment updates here and below carry a task id and a segment index. setChunkSize
         * adds a long size.
         */
        @Override // updateTaskBytes
        public void setChunkSize(int taskId, int index, long size) {
            local.updateTaskBytes(taskId, index, size);
        }

        /**
         * Sends start as an int and progress as a long.
         */
        @Override // updateTaskSegmentProgress
        public void setSegmentProgress(int taskId, int index, int start, long progress) {
            local.updateTaskSegmentProgress(taskId, index, start, progress);
        }

        /**
         * Sends start and end as ints, which the proxy receives through updateTaskInfo.
         */
        @Override // updateTaskInfo
        public void setSegmentRange(int taskId, int index, int start, int end) {
            local.updateTaskInfo(taskId, index, start, end);
        }

        /**
         * The boolean returned is the proxy's deleted answer for the task.
         */
        @Override // isTaskDeleted
        public boolean isTaskPending(int taskId) {
            return local.isTaskDeleted(taskId);
        }

        /**
         * Calls the proxy's stopService, while clearing tasks is done by stopAll's clearTasks.
         */
        @Override // stopService
        public void clearAll() {
            local.stopService();
        }

        /**
         * The segment list is passed just as it arrived over IPC. notifyTasksChanged below sends
         * the same kind of list to replaceTaskChunks.
         */
        @Override // updateTaskChunks
        public void setTaskList(int id, List<CacheSegment> segments) {
            local.updateTaskChunks(id, segments);
        }

        @Override // replaceTaskChunks
        public void notifyTasksChanged(int id, List<CacheSegment> segments) {
            local.replaceTaskChunks(id, segments);
        }

        /**
         * The notifier is wrapped with wrapIntPairCallback and given to setNotificationOptions.
         */
        @Override // setNotificationOptions
        public void unregisterListener(DownloadNotifier listener) {
            local.setNotificationOptions(BridgeUtilsKt.wrapIntPairCallback(listener));
        }

        @Override // setTaskStatus
        public void updateStatus(int id, int status) {
            local.setTaskStatus(id, status);
        }

        /**
         * Getters that return callbacks wrap the proxy's object for IPC. This one uses
         * wrapInfoSource, the next wrapBooleanCallback, and getStatusListener wrapUriProvider.
         */
        @Override // getForegroundConfig
        public InfoSource getServiceBinder(int taskId) {
            return BridgeUtilsKt.wrapInfoSource(local.getForegroundConfig(taskId));
        }

        @Override // getNotificationInfo
        public BooleanCallback getRemoteCallback(int taskId) {
            return BridgeUtilsKt.wrapBooleanCallback(local.getNotificationInfo(taskId));
        }

        /**
         * Works in the reverse direction: the incoming InfoSource is wrapped with wrapInfoListener
         * before setForegroundConfig receives it.
         */
        @Override // setForegroundConfig
        public void registerCallback(int id, InfoSource callback) {
            local.setForegroundConfig(id, BridgeUtilsKt.wrapInfoListener(callback));
        }

        @Override // getNotificationConfig
        public StatusListener getStatusListener(int id) {
            return BridgeUtilsKt.wrapUriProvider(local.getNotificationConfig(id));
        }

        /**
         * Returns whether the service is in the foreground.
         */
        @Override // isServiceForeground
        public boolean isIdle() {
            return local.isServiceForeground();
        }

        /**
         * The progress value is forwarded as a long.
         */
        @Override // updateTaskProgress
        public void setProgress(int taskId, long progress) {
            local.updateTaskProgress(taskId, progress);
        }
    }
}
