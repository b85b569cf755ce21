/*
 * Declares the full in-process task API: service lifecycle, task control, cached task and chunk
 * records, and listeners. Default methods then map the client-side method names onto that API.
 * Most defaults forward one-to-one. A few go to the task manager through DownloadComponentManager,
 * because the per-task notification listener and install recorder live on the TaskRegistry.
 * Defaults that look a task up do nothing, or return null, 0 or false, when no task is found.
 */
package app.download.sdk.core.service.component;

import android.app.Notification;

import app.download.aidl.DownloadComponentManager;
import app.download.sdk.core.service.callback.TaskHandle;
import app.download.sdk.core.service.callback.TaskListener;
import app.download.service.remote.ipc.ChannelTypes.ChannelType;
import app.sdk.download.core.service.downloader.DownloadService;
import app.service.ipc.AppInstallRecorder;
import app.service.ipc.BooleanListener;
import app.service.ipc.ChunkConfig;
import app.service.ipc.NotificationConfig;
import app.service.ipc.ResultCallback;
import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.TaskRegistry;

import java.util.List;

/**
 * The in-process download service (DownloadServiceProxy). It is the DownloadService a client
 * falls back on while the remote one is not bound.
 */
public interface DownloadServiceInterface extends DownloadService {

    void onDestroy();

    void pauseTasks(List<String> taskKeys);

    void resumeTasks(List<String> taskKeys);

    void stopAllTasks();

    boolean isServiceForeground();

    TaskHandle getTaskHandle(int taskId);

    void startServiceForeground(int notifyId, Notification notification);

    boolean isServiceRunning();

    void cancelTask(int id, boolean removeCacheFile);

    void stopTask(int id);

    void stopTaskDownload(int id);

    void resumeTask(int id);

    boolean isTaskResumable(int id);

    void updateTaskDetails(int id, int retryCount, ChunkConfig listener, ChannelType type, boolean allowRetry);

    NotificationConfig getTaskConfig(int id);

    DownloadInfo getTaskById(int id);

    DownloadInfo getTaskByKey(String url, String path);

    void enqueueTask(int id, int retryCount, ChunkConfig listener, ChannelType type, boolean allowRetry);

    void clearTaskData(int id, boolean removeFile);

    void removeTaskData(int id);

    void enqueueTaskWithDownload(int id, int retryCount, ChunkConfig listener, ChannelType type, boolean allowRetry, boolean checkExist);

    boolean isTaskRunning(int id);

    boolean isTaskCached(int id);

    void updateCacheTasks(int id, List<CacheSegment> segments);

    List<CacheSegment> getChildTasks(int id);

    void setCacheTasks(int id, List<CacheSegment> segments);

    void updateCacheSize(int id, int index, long length);

    void updateCacheProgress(int id, int index, int start, int end);

    void updateCacheBytes(int id, int index, int start, long current);

    void addCacheTask(DownloadInfo task);

    void addCacheChildTask(CacheSegment segment);

    void removeCacheTask(int id);

    boolean containsTask(int id);

    boolean updateCachedTask(DownloadInfo task);

    List<DownloadInfo> getCachedTasksByTag(String tag);

    List<DownloadInfo> getTasksByTag(String tag);

    List<DownloadInfo> getCachedTasksByUrl(String url);

    List<DownloadInfo> getTasksByUrl(String url);

    List<DownloadInfo> findTasksByTag(String tag);

    boolean hasCacheTasks();

    void clearCache();

    void addGlobalListener(ResultCallback mainCallback);

    long getTotalBytes(int id);

    void setTaskTotalBytes(int id, long totalBytes);

    void setTaskAutoRetry(int id, boolean autoRetry);

    void restoreTask(TaskRegistry task);

    boolean isTaskDownloading(int id);

    boolean clearIfFileExists(DownloadInfo task);

    void dispatchResult(int id, int code);

    void dispatchTask(TaskRegistry config);

    int getTaskTotalCount(int id);

    void setDebugLevel(int level);

    void setTaskListener(int id, TaskListener listener);

    int getTaskStatus(int id);

    TaskListener getTaskListeners(int id);

    void stopServiceForeground(boolean pushNotification, boolean clearServiceAlive);

    boolean hasActiveTasks();

    int computeTaskId(String url, String path);

    // The client-side members below carry the meaning ProcessDownloadClient gives them, in terms
    // of the members above, so the in-process service answers them as the remote one does.

    default BooleanListener getNotificationInfo(int taskId) {
        // Reads the listener from the task manager's registry for this id; an id with no registry
        // gives null.
        TaskRegistry registry = DownloadComponentManager.getTaskManager().findTask(taskId);
        return registry == null ? null : registry.booleanListener;
    }

    default DownloadInfo findTaskInfo(String url, String savePath) {
        return getTaskByKey(url, savePath);
    }

    /** As on the client: nothing to do. */
    default void onTaskAdded(DownloadInfo downloadInfo) {
    }

    default void startForeground(int notificationId, Notification notification) {
        startServiceForeground(notificationId, notification);
    }

    default void clearTasks() {
        // clearTasks and stopService both end in stopAllTasks, so the two calls behave the same
        // here.
        stopAllTasks();
    }

    default void deleteTasks(List<String> urlList) {
        // A null list is ignored. Each url may match several tasks, and every match is cancelled
        // with removeCacheFile set to true.
        if (urlList == null) {
            return;
        }
        for (String url : urlList) {
            List<DownloadInfo> infos = getTasksByUrl(url);
            // An unknown url may give null, which is skipped.
            if (infos != null) {
                for (DownloadInfo info : infos) {
                    cancelTask(info.getId(), true);
                }
            }
        }
    }

    default int generateTaskId(String url, String savePath) {
        // Uses the same id rule as computeTaskId, so an id made through the client name matches
        // the service's own.
        return computeTaskId(url, savePath);
    }

    default boolean hasRunningTasks() {
        return hasActiveTasks();
    }

    default void pauseTask(int taskId) {
        // Pausing maps to stopTask rather than cancelTask.
        stopTask(taskId);
    }

    default void removeTask(int taskId) {
        // removeTask passes false for removeCacheFile, while deleteTask and deleteTasks pass true.
        cancelTask(taskId, false);
    }

    default void setForegroundConfig(int taskId, AppInstallRecorder foregroundConfig) {
        TaskRegistry registry = DownloadComponentManager.getTaskManager().findTask(taskId);
        if (registry != null) {
            // An unknown id is silently ignored; the recorder is stored on the registry, where
            // getForegroundConfig reads it back.
            registry.installRecorder = foregroundConfig;
        }
    }

    default void setNotificationOptions(ResultCallback resultCallback) {
        // The callback is added as a global listener, not tied to any task id.
        addGlobalListener(resultCallback);
    }

    default void setTaskResumable(int taskId, boolean enable) {
        // The two-argument overload sets the auto-retry flag, while the one-argument overload
        // further down resumes the task instead.
        setTaskAutoRetry(taskId, enable);
    }

    default void stopForeground(boolean removeNotification, boolean trim) {
        stopServiceForeground(removeNotification, trim);
    }

    default void stopService() {
        stopAllTasks();
    }

    default List<DownloadInfo> getTasksByFileName(String fileName) {
        // This and getTasksByName both call findTasks and differ only in the second argument: 1
        // here, 0 there.
        return DownloadComponentManager.getTaskManager().findTasks(fileName, 1);
    }

    default List<DownloadInfo> getTasksByName(String name) {
        return DownloadComponentManager.getTaskManager().findTasks(name, 0);
    }

    default List<DownloadInfo> getTasksByGroup(String group) {
        // A group is looked up as a tag.
        return findTasksByTag(group);
    }

    default void registerCallback(TaskRegistry registry) {
        // registerCallback goes through restoreTask, while unregisterCallback goes to the task
        // manager directly.
        restoreTask(registry);
    }

    default void replaceTaskChunks(int taskId, List<CacheSegment> segments) {
        // Replacing uses setCacheTasks, while updateTaskChunks below uses updateCacheTasks; the
        // two are kept apart.
        setCacheTasks(taskId, segments);
    }

    default void setDownloadUrls(List<String> urlList) {
        // The url list is passed on as the task keys for resumeTasks.
        resumeTasks(urlList);
    }

    /** The in-process service keeps no per-task foreground state. */
    default void setTaskForeground(int taskId, boolean enable) {
    }

    default void setTaskNotifyEnabled(int taskId, boolean enable) {
        DownloadInfo info = getTaskById(taskId);
        if (info != null) {
            // The flag is written directly on the task's DownloadInfo; an unknown id changes
            // nothing.
            info.showNotification = enable;
        }
    }

    default void unregisterCallback(TaskRegistry registry) {
        DownloadComponentManager.getTaskManager().unregister(registry);
    }

    default boolean addTask(DownloadInfo info) {
        // Returns whatever updateCachedTask reports.
        return updateCachedTask(info);
    }

    default int getTaskProgress(int taskId) {
        DownloadInfo info = getTaskById(taskId);
        // A missing task, or a total size of zero or less, gives 0 instead of dividing by zero.
        if (info == null || info.totalSize <= 0) {
            return 0;
        }
        // An integer percent, truncated: 150 of 400 bytes gives 37.
        return (int) (info.getDownloadedSize() * 100 / info.totalSize);
    }

    default void updateTaskChunks(int id, List<CacheSegment> data) {
        updateCacheTasks(id, data);
    }

    default long getTaskTotalBytes(int taskId) {
        return getTotalBytes(taskId);
    }

    default void updateTaskBytes(int taskId, int index, long totalBytes) {
        updateCacheSize(taskId, index, totalBytes);
    }

    default DownloadInfo getTaskInfo(int taskId) {
        return getTaskById(taskId);
    }

    default void updateTaskInfo(int taskId, int index, int start, int end) {
        updateCacheProgress(taskId, index, start, end);
    }

    /** Nothing to unbind: the service is in this process. */
    default void unbindService() {
    }

    default void bindService(int flags) {
        // Binding just starts the download service; the flags are not used in this process.
        DownloadComponentManager.startDownloadService();
    }

    default boolean isServiceEnabled() {
        return DownloadComponentManager.isServiceEnabled();
    }

    default NotificationConfig getNotificationConfig(int taskId) {
        return getTaskConfig(taskId);
    }

    default List<CacheSegment> getTaskChunks(int taskId) {
        return getChildTasks(taskId);
    }

    default boolean isTaskCompleted(int taskId) {
        DownloadInfo info = getTaskById(taskId);
        // True only for a known task whose state is -3.
        return info != null && info.getState() == -3;
    }

    default AppInstallRecorder getForegroundConfig(int taskId) {
        TaskRegistry registry = DownloadComponentManager.getTaskManager().findTask(taskId);
        return registry == null ? null : registry.installRecorder;
    }

    default void enqueueTaskWithSettings(int taskId, int retryCount, ChunkConfig callback, ChannelType type, boolean allowRetry, boolean force) {
        // force is passed on as checkExist.
        enqueueTaskWithDownload(taskId, retryCount, callback, type, allowRetry, force);
    }

    default boolean isServiceConnected() {
        // Always true, since the service runs in this process.
        return true;
    }

    default void setTaskStatus(int taskId, int taskStatus) {
        DownloadInfo info = getTaskById(taskId);
        if (info != null) {
            // Goes through notifyStatus, the same call CancelTaskRunner uses, rather than writing
            // a field; an unknown id changes nothing.
            info.notifyStatus(taskStatus);
        }
    }

    default void updateTaskProgress(int taskId, long progress) {
        DownloadInfo info = getTaskById(taskId);
        if (info != null) {
            // Overwrites the byte count on the task's DownloadInfo; no listener is called here.
            info.downloadedBytes = progress;
        }
    }

    default void saveTaskInfo(CacheSegment data) {
        addCacheChildTask(data);
    }

    default void enqueueTask(int taskId) {
        // The single-argument enqueue resumes the task, the same call that setTaskResumable(int)
        // makes.
        resumeTask(taskId);
    }

    default void updateTaskSegmentProgress(int taskId, int taskSign, int flags, long progress) {
        updateCacheBytes(taskId, taskSign, flags, progress);
    }

    default void updateTaskConfig(int taskId, int retryCount, ChunkConfig callback, ChannelType type, boolean force) {
        // force is passed on as updateTaskDetails' allowRetry.
        updateTaskDetails(taskId, retryCount, callback, type, force);
    }

    default boolean removeTaskInfo(DownloadInfo info) {
        // Returns false for null or an unknown id, so true means a cached record existed and
        // removeCacheTask was called for it.
        if (info == null || !containsTask(info.getId())) {
            return false;
        }
        removeCacheTask(info.getId());
        return true;
    }

    default boolean isTaskDeleted(int taskId) {
        // Deleted means there is no cached record for the id, which includes ids that were never
        // seen.
        return !containsTask(taskId);
    }

    default void setTaskResumable(int taskId) {
        resumeTask(taskId);
    }

    default void deleteTask(int taskId) {
        // Deleting cancels the task and removes its cache file.
        cancelTask(taskId, true);
    }

    default boolean isTaskIdle(int taskId) {
        // Idle is simply the negation of isTaskRunning.
        return !isTaskRunning(taskId);
    }
}
