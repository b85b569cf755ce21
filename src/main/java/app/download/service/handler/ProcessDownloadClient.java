/*
 * Forwards every DownloadService and ProcessApi call to a download service running in another
 * process, through the AIDL interface held in remoteService. The constructor gets a holder from
 * DownloadComponentManager and registers this object with it. onServiceConnected and
 * onServiceDisconnected then set and clear remoteService, so calls made before binding or after a
 * disconnect take a fallback path. Some methods fall back to localApi, getTaskStatus falls back to
 * DownloadStatusStore, and the rest return a fixed default (false, 0 or null) or do nothing. A
 * RemoteException is printed and turned into that method's default, and no method rethrows it.
 */
package app.download.service.handler;

import android.app.Notification;
import android.os.RemoteException;

import ipc.kotlin.BridgeUtilsKt;
import app.service.ipc.ChunkConfig;
import app.service.ipc.AppInstallRecorder;
import app.service.ipc.NotificationConfig;
import app.service.ipc.BooleanListener;
import app.service.ipc.ResultCallback;
import app.download.service.remote.ipc.ChannelTypes.ChannelType;
import app.download.aidl.DownloadAidlInterface;
import app.download.aidl.DownloadComponentManager;
import app.sdk.download.core.service.downloader.DownloadService;
import app.download.aidl.DownloadServiceHolder;
import app.sdk.download.core.service.downloader.DownloadStatusStore;
import app.download.aidl.ProcessApi;
import app.download.sdk.core.service.log.DownloadLogger;
import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.TaskRegistry;

import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;

import java.util.List;

/**
 * One instance serves two roles: it is the client callers use, and it receives the binder
 * callbacks that switch it between the remote path and the fallback paths.
 */
public class ProcessDownloadClient implements DownloadService, ProcessApi {

    // Used by several calls while the remote service is not bound.
    public DownloadService localApi;
    /**
     * Null means not bound. It is volatile to make a change from another thread visible, and each
     * method reads it once into a local, so a disconnect between its null check and its call cannot
     * null it there. isServiceConnected reports exactly this null check.
     */
    public volatile DownloadAidlInterface remoteService;
    /**
     * Owns binding, unbinding and TaskRegistry registration. The constructor sets it and hands it
     * this object.
     */
    public DownloadServiceHolder<IndependentProcessDownloadService> serviceHolder;
    
    /**
     * setProcessApi(this) registers this object as the one to notify. Until the holder calls
     * onServiceConnected, every method takes its fallback path.
     */
    public ProcessDownloadClient() {
        localApi = new DownloadServiceProxy(false);
        serviceHolder = DownloadComponentManager.getDownloadConfig();
        serviceHolder.setProcessApi(this);
    }
    
    /**
     * Answers with the remote isSegmentDone. There is no local fallback, so false may mean
     * unbound, failed call or a real false from the remote side.
     */
    @Override
    public boolean isTaskDownloading(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return false;
        }
        try {
            return service.isSegmentDone(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public BooleanListener getNotificationInfo(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service != null) {
            try {
                // The remote result is wrapped by BridgeUtilsKt. Null comes back when unbound or
                // after a RemoteException.
                return BridgeUtilsKt.wrapSafeBoolean(service.getRemoteCallback(taskId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Logs a warning when unbound. When bound, the answer comes from the remote isIdle, and a
     * RemoteException gives false.
     */
    @Override
    public boolean isServiceForeground() {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            DownloadLogger.warn("final", "isServiceForeground, aidlService is null");
            return false;
        }
        DownloadLogger.debug("final", "aidlService.isServiceForeground");
        try {
            return service.isIdle();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Gets the id from queryCount(url, savePath), the same way generateTaskId does, so it finds
     * the task created for that pair. It then goes through getTaskInfo and shares its local
     * fallback and its null on failure.
     */
    @Override
    public DownloadInfo findTaskInfo(String url, String savePath) {
        int taskId = DownloadComponentManager.queryCount(url, savePath);
        return getTaskInfo(taskId);
    }

    /**
     * Intentionally empty: an added task is not reported to the remote side from here.
     */
    @Override
    public void onTaskAdded(DownloadInfo downloadInfo) {

    }

    /**
     * Passes the notification to the remote showNotification. When unbound, only a warning is
     * logged and nothing is shown by this object.
     */
    @Override
    public void startForeground(int notificationId, android.app.Notification notification) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            DownloadLogger.warn("final", "startForeground, aidlService is null");
            return;
        }
        DownloadLogger.debug("final", "aidlService.startForeground, id = " + notificationId);
        try {
            service.showNotification(notificationId, notification);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the remote stopAll. There is no local fallback, so the call does nothing while
     * unbound.
     */
    @Override
    public void clearTasks() {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.stopAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When unbound, the same list goes to localApi.deleteTasks. When bound, it goes to the remote
     * pauseTasks.
     */
    @Override
    public void deleteTasks(List<String> urlList) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.deleteTasks(urlList);
            return;
        }
        try {
            service.pauseTasks(urlList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Computed in this process with no binder, so it works whether or not the service is
     * connected.
     */
    @Override
    public int generateTaskId(String url, String savePath) {
        return DownloadComponentManager.queryCount(url, savePath);
    }

    /**
     * When unbound, asks localApi. When bound but the call throws, the answer is false rather than
     * the local answer.
     */
    @Override
    public boolean hasRunningTasks() {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.hasRunningTasks();
        }
        try {
            return service.hasRunningTasks();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Forwards to the remote cancelTask. The call is dropped while unbound.
     */
    @Override
    public void pauseTask(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.cancelTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Forwards to the remote pauseTask. The call is dropped while unbound.
     */
    @Override
    public void removeTask(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.pauseTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * The config is wrapped by wrapInfoSource and registered with the remote registerCallback.
     * onServiceConnected replays nothing, so a config set while unbound is lost.
     */
    @Override
    public void setForegroundConfig(int taskId, AppInstallRecorder foregroundConfig) {
        DownloadAidlInterface service = remoteService;
        if (service != null) {
            try {
                service.registerCallback(taskId, BridgeUtilsKt.wrapInfoSource(foregroundConfig));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The wrapped callback is handed to the remote unregisterListener. Nothing happens while
     * unbound.
     */
    @Override
    public void setNotificationOptions(ResultCallback resultCallback) {
        DownloadAidlInterface service = remoteService;
        if (service != null) {
            try {
                service.unregisterListener(BridgeUtilsKt.wrapIntPairListener(resultCallback));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * When bound, taskId and enable go to the remote setPaused unchanged. When unbound, they go to
     * localApi.
     */
    @Override
    public void setTaskResumable(int taskId, boolean enable) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.setTaskResumable(taskId, enable);
            return;
        }
        try {
            service.setPaused(taskId, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only trim crosses to the remote side, through setDebugMode. removeNotification is not sent.
     */
    @Override
    public void stopForeground(boolean removeNotification, boolean trim) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            DownloadLogger.warn("final", "stopForeground, aidlService is null");
            return;
        }
        DownloadLogger.debug("final", "aidlService.stopForeground");
        try {
            service.setDebugMode(trim);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When bound, forwards to the remote clearAll. When unbound, forwards to localApi.stopService.
     */
    @Override
    public void stopService() {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.stopService();
            return;
        }
        try {
            service.clearAll();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When bound, forwards to the remote getTasksByName. A failing remote call gives null, not
     * localApi's list, so callers must handle null.
     */
    @Override
    public List<DownloadInfo> getTasksByFileName(String fileName) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.getTasksByFileName(fileName);
        }
        try {
            return service.getTasksByName(fileName);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When bound, forwards to the remote getDownloadInfos. When unbound, uses localApi. A
     * RemoteException gives null.
     */
    @Override
    public List<DownloadInfo> getTasksByName(String name) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.getTasksByName(name);
        }
        try {
            return service.getDownloadInfos(name);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When bound, forwards to the remote getTasksByGroup, passing the url. When unbound, uses
     * localApi. A RemoteException gives null.
     */
    @Override
    public List<DownloadInfo> getTasksByUrl(String url) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.getTasksByUrl(url);
        }
        try {
            return service.getTasksByGroup(url);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When bound, forwards to the remote getCompletedTasks. When unbound, uses localApi. A
     * RemoteException gives null.
     */
    @Override
    public List<DownloadInfo> getTasksByGroup(String group) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.getTasksByGroup(group);
        }
        try {
            return service.getCompletedTasks(group);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Has no local fallback, so it returns null whenever unbound as well as on failure.
     */
    @Override
    public List<DownloadInfo> getTasksByTag(String tag) {
        DownloadAidlInterface service = remoteService;
        if (service != null) {
            try {
                return service.getTasksByTag(tag);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A null registry is ignored. Registration goes to the holder rather than the binder, so it
     * works whether or not remoteService is set.
     */
    @Override
    public void registerCallback(TaskRegistry registry) {
        if (registry == null) {
            return;
        }
        if (serviceHolder != null) {
            serviceHolder.register(registry);
        }
    }

    /**
     * Segments go to the remote notifyTasksChanged. They are dropped while unbound.
     */
    @Override
    public void replaceTaskChunks(int taskId, List<CacheSegment> segments) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.notifyTasksChanged(taskId, segments);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When bound, forwards to the remote resumeTasks. When unbound, the list goes to
     * localApi.setDownloadUrls.
     */
    @Override
    public void setDownloadUrls(List<String> urlList) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.setDownloadUrls(urlList);
            return;
        }
        try {
            service.resumeTasks(urlList);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * enable is passed unchanged to the remote setAllowMobile. The call is dropped while unbound.
     */
    @Override
    public void setTaskForeground(int taskId, boolean enable) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.setAllowMobile(taskId, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * enable is passed unchanged to the remote setSilent. The call is dropped while unbound.
     */
    @Override
    public void setTaskNotifyEnabled(int taskId, boolean enable) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.setSilent(taskId, enable);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors registerCallback: a null registry is ignored and removal goes through the holder.
     */
    @Override
    public void unregisterCallback(TaskRegistry registry) {
        if (registry == null) {
            return;
        }
        if (serviceHolder != null) {
            serviceHolder.unregister(registry);
        }
    }

    /**
     * Only the unbound path returns a real result, from localApi. When bound, the remote addTask
     * returns nothing that is read, so false is returned whether or not it throws.
     */
    @Override
    public boolean addTask(DownloadInfo info) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.addTask(info);
        }
        try {
            service.addTask(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Returns 0 both when unbound and when the remote getProgress throws, so 0 cannot tell those
     * apart from a real 0.
     */
    @Override
    public int getTaskProgress(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return 0;
        }
        try {
            return service.getProgress(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * When bound, segments go to the remote setTaskList. When unbound, they go to localApi.
     */
    @Override
    public void updateTaskChunks(int id, List<CacheSegment> data) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.updateTaskChunks(id, data);
            return;
        }
        try {
            service.setTaskList(id, data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the remote getDownloadedBytes. Returns 0 when unbound or on failure, with no local
     * fallback.
     */
    @Override
    public long getTaskTotalBytes(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return 0;
        }
        try {
            return service.getDownloadedBytes(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * All three values go unchanged to the remote setChunkSize, or to localApi when unbound.
     */
    @Override
    public void updateTaskBytes(int taskId, int index, long totalBytes) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.updateTaskBytes(taskId, index, totalBytes);
            return;
        }
        try {
            service.setChunkSize(taskId, index, totalBytes);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When unbound, the info comes from localApi. When bound but the call fails, the result is
     * null.
     */
    @Override
    public DownloadInfo getTaskInfo(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.getTaskInfo(taskId);
        }
        try {
            return service.getTaskInfo(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * start and end go unchanged to the remote setSegmentRange, or to localApi when unbound.
     */
    @Override
    public void updateTaskInfo(int taskId, int index, int start, int end) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.updateTaskInfo(taskId, index, start, end);
            return;
        }
        try {
            service.setSegmentRange(taskId, index, start, end);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void unbindService() {
        // Binding and unbinding are done by the holder, which sets and clears remoteService
        // through onServiceConnected / onServiceDisconnected.
        if (serviceHolder != null) {
            serviceHolder.unbind();
        }
    }

    /**
     * flags go to the holder unchanged. remoteService stays null until onServiceConnected runs, so
     * calls made right after this still take their fallback paths.
     */
    @Override
    public void bindService(int flags) {
        if (serviceHolder != null) {
            serviceHolder.bind(flags);
        }
    }

    /**
     * Answered by DownloadComponentManager, independent of whether a binder is connected.
     */
    @Override
    public boolean isServiceEnabled() {
        return DownloadComponentManager.isServiceEnabled();
    }

    /**
     * The remote getStatusListener result is wrapped by wrapUriResolver. Returns null when unbound
     * or after a RemoteException.
     */
    @Override
    public NotificationConfig getNotificationConfig(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service != null) {
            try {
                return BridgeUtilsKt.wrapUriResolver(service.getStatusListener(taskId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * When bound, reads the remote getSegments. When unbound, reads localApi. A RemoteException
     * gives null.
     */
    @Override
    public List<CacheSegment> getTaskChunks(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.getTaskChunks(taskId);
        }
        try {
            return service.getSegments(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * When bound, the answer is the remote isTaskPaused. When unbound, it is localApi's
     * isTaskCompleted. A RemoteException gives false.
     */
    @Override
    public boolean isTaskCompleted(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.isTaskCompleted(taskId);
        }
        try {
            return service.isTaskPaused(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * The remote getServiceBinder result is wrapped by wrapInfoListener. Returns null when unbound
     * or on failure.
     */
    @Override
    public AppInstallRecorder getForegroundConfig(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service != null) {
            try {
                return BridgeUtilsKt.wrapInfoListener(service.getServiceBinder(taskId));
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Dropped while unbound, with no local fallback, so a task enqueued before binding is not
     * started by this path.
     */
    @Override
    public void enqueueTaskWithSettings(int taskId, int retryCount, ChunkConfig callback, ChannelType type, boolean allowRetry, boolean force) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            // type.ordinal() is sent as an int, so reordering ChannelType constants changes
            // the value the remote side receives. The callback gets true for every type except
            // SUB.
            service.startDownloadWithRetry(taskId, retryCount, BridgeUtilsKt.dispatchCallback(callback, (type != ChannelType.SUB)), type.ordinal(), allowRetry, force);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as enqueueTaskWithSettings but without force, and sent through the remote
     * startDownload. For example, type SUB gives dispatchCallback a false flag, and any other type
     * gives true.
     */
    @Override
    public void enqueueTask(int taskId, int retryCount, ChunkConfig callback, ChannelType type, boolean allowRetry) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.startDownload(taskId, retryCount, BridgeUtilsKt.dispatchCallback(callback, (type != ChannelType.SUB)), type.ordinal(), allowRetry);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * A true here can be stale by the next call, which is why the other methods read the field
     * again themselves.
     */
    @Override
    public boolean isServiceConnected() {
        return (this.remoteService != null);
    }

    /**
     * taskStatus goes unchanged to the remote updateStatus. The call is dropped while unbound.
     */
    @Override
    public void setTaskStatus(int taskId, int taskStatus) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.updateStatus(taskId, taskStatus);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * progress goes to the remote setProgress. The call is dropped while unbound.
     */
    @Override
    public void updateTaskProgress(int taskId, long progress) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.setProgress(taskId, progress);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When bound, the segment goes to the remote sendTaskInfo. When unbound, it goes to
     * localApi.saveTaskInfo.
     */
    @Override
    public void saveTaskInfo(CacheSegment data) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.saveTaskInfo(data);
            return;
        }
        try {
            service.sendTaskInfo(data);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When unbound, reads the DownloadStatusStore singleton in this process. When bound but the
     * remote getTaskState throws, returns -1. So a caller sees -1 only for a failed remote call,
     * or when a store or remote side itself returns -1.
     */
    @Override
    public int getTaskStatus(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return DownloadStatusStore.getInstance().getStatus(taskId);
        }
        try {
            return service.getTaskState(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Single-argument overload: forwards to the remote resumeTask and is dropped while unbound.
     */
    @Override
    public void enqueueTask(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            service.resumeTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * All four values pass unchanged to the remote setSegmentProgress, or to localApi when
     * unbound.
     */
    @Override
    public void updateTaskSegmentProgress(int taskId, int taskSign, int flags, long progress) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.updateTaskSegmentProgress(taskId, taskSign, flags, progress);
            return;
        }
        try {
            service.setSegmentProgress(taskId, taskSign, flags, progress);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Dropped while unbound, like the two enqueueTask forms.
     */
    @Override
    public void updateTaskConfig(int taskId, int retryCount, ChunkConfig callback, ChannelType type, boolean force) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return;
        }
        try {
            // The channel type picks the callback flag (true unless SUB), and its ordinal is sent
            // across as an int.
            service.restartDownload(taskId, retryCount, BridgeUtilsKt.dispatchCallback(callback, (type != ChannelType.SUB)), type.ordinal(), force);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * When bound, the answer is the remote isFileValid for info. When unbound, it is
     * localApi.removeTaskInfo. A RemoteException gives false.
     */
    @Override
    public boolean removeTaskInfo(DownloadInfo info) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.removeTaskInfo(info);
        }
        try {
            return service.isFileValid(info);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * When bound, the answer is the remote isTaskPending. When unbound, it is localApi's answer. A
     * RemoteException gives false.
     */
    @Override
    public boolean isTaskDeleted(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return localApi.isTaskDeleted(taskId);
        }
        try {
            return service.isTaskPending(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Single-argument overload: when bound, forwards to the remote retryTask. When unbound,
     * forwards to localApi.setTaskResumable(taskId).
     */
    @Override
    public void setTaskResumable(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.setTaskResumable(taskId);
            return;
        }
        try {
            service.retryTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes to the remote deleteTask, or to localApi.deleteTask when unbound.
     */
    @Override
    public void deleteTask(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            localApi.deleteTask(taskId);
            return;
        }
        try {
            service.deleteTask(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * Answers with the remote isTaskDownloaded. Returns false when unbound or on failure, with no
     * local fallback.
     */
    @Override
    public boolean isTaskIdle(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return false;
        }
        try {
            return service.isTaskDownloaded(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when unbound or on failure, with no local fallback.
     */
    @Override
    public boolean isTaskRunning(int taskId) {
        DownloadAidlInterface service = remoteService;
        if (service == null) {
            return false;
        }
        try {
            return service.isTaskRunning(taskId);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * asInterface turns the raw binder into the typed interface. The volatile write makes later
     * calls on any thread take the remote path.
     */
    @Override
    public void onServiceConnected(android.os.IBinder binder) {
        remoteService = DownloadAidlInterface.DownloadAidlStub.asInterface(binder);
    }

    /**
     * Clearing the field sends every method back to its fallback. A call that already read the old
     * reference may get a RemoteException, which its catch turns into that method's default.
     */
    @Override
    public void onServiceDisconnected() {
        remoteService = null;
    }
}
