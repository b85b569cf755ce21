/*
 * Implements the download service interface by forwarding calls to three shared components fetched
 * once in the constructor: a task manager, a task cache and a service holder. Methods backed by
 * the manager check it for null and fall back to false, null, 0 or a shared default handle, while
 * most cache-backed methods call the cache directly. The foreground and running queries cast the
 * holder to ServiceHolderImpl and read or write its flags and its weakly held Service. Cancelling
 * combines several steps: listeners are notified on the manager's handler, the cached info is
 * marked -4, and the task's data is cleared.
 */
package app.download.service.handler;

import android.app.Notification;
import android.app.Service;
import android.text.TextUtils;
import android.util.SparseArray;

import app.service.ipc.ChunkConfig;
import app.download.sdk.core.service.callback.DownloadMonitor;
import app.service.ipc.NotificationConfig;
import app.service.ipc.ResultCallback;
import app.download.sdk.core.service.callback.TaskHandle;
import app.download.sdk.core.service.callback.TaskListener;
import app.download.sdk.core.service.component.CancelTaskRunner;
import app.download.aidl.DownloadComponentManager;
import app.download.aidl.DownloadServiceHolder;
import app.download.sdk.core.service.component.DownloadServiceInterface;
import app.download.sdk.core.service.component.ServiceHolderImpl;
import app.download.sdk.core.service.component.TaskCache;
import app.download.sdk.core.service.component.TaskStateManager;
import app.download.service.remote.ipc.ChannelTypes.ChannelType;
import app.download.service.remote.ipc.request.RequestCallback;
import ipc.kotlin.CacheUtilsKt;
import app.download.sdk.core.service.log.DownloadLogger;
import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.TaskRegistry;
import app.download.sdk.core.service.option.TaskOption;
import app.download.sdk.core.service.option.TaskOptionRegistry;
import app.download.sdk.core.service.output.FileOutputAdapter;
import app.download.sdk.core.service.output.OutputAdapter;
import app.download.sdk.core.service.setting.DownloadSettings;
import download.util.DownloadUtilsKt;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 下载服务代理类
 * 作用：将服务接口的调用转发给任务管理器、任务缓存和服务持有者
 */
public class DownloadServiceProxy implements DownloadServiceInterface {

    // 管理下载任务的管理器
    public final AppHolder taskManager;

    // 下载任务缓存
    public final TaskCache taskCache;

    // 服务持有者
    public final DownloadServiceHolder serviceHolder;

    // 是否启用服务存活监测
    public final boolean serviceAliveEnabled;

    /**
     * 构造函数：初始化代理服务
     * @param http 为 true 时使用 getHttpRequestClient() 提供的服务持有者，否则使用 getDownloadConfig() 提供的
     */
    public DownloadServiceProxy(boolean http) {
        this.taskManager = DownloadComponentManager.getTaskManager();
        this.taskCache = DownloadComponentManager.getTaskCache();
        // Both holders come from DownloadComponentManager; the flag only chooses which accessor is
        // used.
        this.serviceHolder = http ? DownloadComponentManager.getHttpRequestClient() : DownloadComponentManager.getDownloadConfig();
        // Read once here, so a later change to the global service_alive setting is not seen by
        // isServiceRunning on this instance.
        this.serviceAliveEnabled = DownloadSettings.global.getBoolean("service_alive", false);
    }


    @Override
    public void onDestroy() {

    }

    // 暂停多个任务
    @Override
    public void pauseTasks(List<String> taskKeys) {
        if (taskManager != null) {
            taskManager.pauseTasks(taskKeys);
        }
    }

    // 恢复多个任务
    @Override
    public void resumeTasks(List<String> taskKeys) {
        if (taskManager != null) {
            taskManager.resumeTasks(taskKeys);
        }
    }

    // 停止所有任务
    @Override
    public void stopAllTasks() {
        if (taskManager != null) {
            // Stops every id registered in TaskOptions.registry, which may include ids the manager
            // itself holds no running task for.
            for (Integer id : TaskOptions.registry.getTaskIds()) {
                taskManager.stopTask(id);
            }
        }
    }

    // 获取服务是否在前台
    @Override
    public boolean isServiceForeground() {
        if (serviceHolder != null) {
            // The cast requires the holder to be a ServiceHolderImpl; any other implementation
            // would throw ClassCastException here and in the other foreground methods.
            ServiceHolderImpl serviceHolder = (ServiceHolderImpl) this.serviceHolder;
            DownloadLogger.debug("if", "isServiceForeground = " + serviceHolder.foreground);
            return serviceHolder.foreground;
        }
        return false;
    }

    @Override
    public TaskHandle getTaskHandle(int taskId) {
        TaskHandle taskHandle = null;
        if (taskManager != null) {
            taskHandle = taskManager.getTaskHandle(taskId);
        }
        // Never returns null: when the manager is absent or has no handle for the id, the shared
        // DownloadComponentManager.defaultTaskHandle is returned.
        return taskHandle == null ? DownloadComponentManager.defaultTaskHandle : taskHandle;
    }

    // 启动前台服务
    @Override
    public void startServiceForeground(int notifyId, Notification notification) {
        if (serviceHolder != null) {
            ServiceHolderImpl serviceHolder = (ServiceHolderImpl) this.serviceHolder;
            WeakReference<Service> serviceRef = serviceHolder.serviceRef;
            // The Service is held weakly, so once it is collected this only logs a warning and the
            // foreground flag stays as it was.
            if (serviceRef != null && serviceRef.get() != null) {
                DownloadLogger.debug("if", "startForeground  id = " + notifyId + ", service = "
                        + serviceHolder.serviceRef.get() + ",  isServiceAlive = " + serviceHolder.serviceAlive);
                try {
                    serviceHolder.serviceRef.get().startForeground(notifyId, notification);
                    // Set only after startForeground returns normally; if it throws, the flag is
                    // left unchanged and the exception is just printed.
                    serviceHolder.foreground = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DownloadLogger.warn("if", "startForeground: downloadService is null, do nothing!");
            }
        }
    }

    /**
     * 检查服务是否在运行（需启用 service_alive 设置）
     * @return service 是否在运行
     */
    @Override
    public boolean isServiceRunning() {

        // Returns true only when all three hold: the service_alive setting was on at construction,
        // a holder exists, and its serviceAlive flag is set.
        if (serviceAliveEnabled) {
            if (serviceHolder != null) {
                ServiceHolderImpl serviceHolder = (ServiceHolderImpl) this.serviceHolder;
                return serviceHolder.serviceAlive;
            }
            return false;
        }
        return false;
    }

    /**
     * 取消指定任务
     * @param id            任务 ID
     */
    @Override
    public void cancelTask(int id, boolean removeCacheFile) {
        // Cancellation order: find the task registry, optionally run a cancel runner, post
        // listener callbacks, mark the cached info as status -4, then clear data. The clearing
        // step runs even when no registry or cached info was found.
        if (taskManager != null) {
            TaskRegistry task = taskManager.tasks.get(id);
            // The slower findTask lookup is only tried when flag 65536 is enabled and the direct
            // map has no entry.
            if (task == null && DownloadUtilsKt.isFlagEnabled(65536)) {
                task = taskManager.findTask(id);
            }
            if (task != null) {
                // The setting defaults to true, so the extra runner only runs when this task's
                // settings explicitly set fix_on_cancel_call_twice to false.
                if (!DownloadSettings.obtain(id).getBoolean("fix_on_cancel_call_twice", true)) {
                    new CancelTaskRunner(task, taskManager.handler).onStatusChanged(-4, null);
                }
                DownloadInfo info = task.downloadInfo;
                SparseArray<ChunkConfig> mainListeners = task.getTasks(ChannelType.MAIN);
                SparseArray<ChunkConfig> notificationListeners = task.getTasks(ChannelType.NOTIFICATION);
                // Posting means the MAIN and NOTIFICATION listeners receive onCancelled on the
                // handler's thread, after this method has already moved on to clearing data.
                taskManager.handler.post(new ListenerNotifier(taskManager, mainListeners, info, notificationListeners));
            }
            DownloadInfo cachedInfo = taskManager.taskCache.getDownloadInfo(id);
            // With flag 65536 on, any cached info is notified; with it off, only infos whose state
            // passes isCancelableStatus are. Example: flag off and a state that is not cancelable
            // gives no -4 notification, but the data is still cleared below.
            if (DownloadUtilsKt.isFlagEnabled(65536) ? cachedInfo != null
                    : cachedInfo != null && DownloadUtilsKt.isCancelableStatus(cachedInfo.getState())) {
                cachedInfo.notifyStatus(-4);
            }
            taskManager.clearDownloadData(id, removeCacheFile);
        }
    }

    /**
     * 停止特定任务
     * @param id 任务 ID
     */
    @Override
    public void stopTask(int id) {
        if (taskManager != null) {
            taskManager.stopTask(id);
        }
    }

    /**
     * 停止特定任务下载
     * @param id 任务 ID
     */
    @Override
    public void stopTaskDownload(int id){
        if (taskManager != null) {
            taskManager.stopDownload(id);
        }
    }

    /**
     * 恢复特定任务
     * @param id 任务 ID
     */
    @Override
    public void resumeTask(int id) {
        if (taskManager != null) {
            taskManager.resume(id);
        }
    }

    /**
     * 检查特定任务是否可以恢复。
     * @param id 任务 ID
     */
    @Override
    public boolean isTaskResumable(int id){
        if (taskManager != null) {
            return taskManager.isResumable(id);
        }
        return false;
    }

    @Override
    public void updateTaskDetails(int id, int retryCount, ChunkConfig listener,
                                 ChannelType type, boolean allowRetry){
        if (taskManager != null) {
            taskManager.updateTaskDetails(id, retryCount, listener, type, allowRetry);
        }
    }

    /**
     * 获取特定任务的配置信息。
     * @param id 任务 ID
     * @return 配置信息
     */
    @Override
    public NotificationConfig getTaskConfig(int id){
        if (taskManager != null) {
            return taskManager.getTaskConfig(id);
        }
        return null;
    }


    @Override
    public DownloadInfo getTaskById(int id) {
        if (taskManager != null) {
            return taskManager.getDownloadInfo(id);
        }
        return null;
    }

    /**
     * Same lookup as computeTaskId, so a url and path pair maps to the id that getTaskById then
     * resolves through the manager.
     */
    @Override
    public DownloadInfo getTaskByKey(String url, String path) {
        int id = DownloadComponentManager.queryCount(url, path);
        return getTaskById(id);
    }

    @Override
    public void enqueueTask(int id, int retryCount, ChunkConfig listener, ChannelType type, boolean allowRetry) {
        if (taskManager != null) {
            taskManager.enqueueTask(id, retryCount, listener, type, allowRetry);
        }
    }
    @Override
    public void clearTaskData(int id, boolean removeFile) {
        if (taskManager != null) {
            taskManager.clearDownloadData(id, removeFile);
        }
    }

    /**
     * 移除任务数据
     */
    @Override
    public void removeTaskData(int id) {
        if (taskManager != null) {
            taskManager.removeTaskData(id);
        }
    }

    @Override
    public void enqueueTaskWithDownload(int id, int retryCount, ChunkConfig listener, ChannelType type, boolean allowRetry, boolean checkExist) {
        if (taskManager != null) {
            taskManager.enqueueTaskWithDownload(id, retryCount, listener, type, allowRetry, checkExist);
        }
    }

    @Override
    public boolean isTaskRunning(int id) {
        if (taskManager != null) {
            return taskManager.isRunning(id);
        }
        return false;
    }

    @Override
    public boolean isTaskCached(int id) {
        return taskCache.isCompleted(id);
    }

    @Override
    public void updateCacheTasks(int id, List<CacheSegment> segments) {
        taskCache.updateChunks(id, segments);
    }

    @Override
    public List<CacheSegment> getChildTasks(int id) {
        return taskCache.getChunks(id);
    }

    @Override
    public void setCacheTasks(int id, List<CacheSegment> segments) {
        taskCache.setChunks(id, segments);
    }

    @Override
    public void updateCacheSize(int id, int index, long length) {
        taskCache.setChunkLength(id, index, length);
    }

    @Override
    public void updateCacheProgress(int id, int index, int start, int end) {
        // index picks one chunk of task id; start and end are passed through as ints to the
        // cache's range setter.
        taskCache.setChunkRange(id, index, start, end);
    }

    @Override
    public void updateCacheBytes(int id, int index, int start, long current) {
        // Unlike updateCacheProgress, the current offset is a long, so it can exceed the int range
        // used for start.
        taskCache.setChunkOffset(id, index, start, current);
    }

    @Override
    public void addCacheTask(DownloadInfo task) {
        taskCache.addTask(task);
    }

    @Override
    public void addCacheChildTask(CacheSegment segment) {
        taskCache.addChunk(segment);
    }

    @Override
    public void removeCacheTask(int id) {
        taskCache.removeTask(id);
    }

    @Override
    public boolean containsTask(int id) {
        return taskCache.contains(id);
    }

    @Override
    public boolean updateCachedTask(DownloadInfo task) {
        return taskCache.updateTask(task);
    }

    @Override
    public List<DownloadInfo> getCachedTasksByTag(String tag) {
        if (taskCache != null) {
            return taskCache.getCachedTasksByTag(tag);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getTasksByTag(String tag) {
        if (taskCache != null) {
            return taskCache.getTasksByTag(tag);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getCachedTasksByUrl(String url) {
        if (taskCache != null) {
            return taskCache.getCachedTasksByUrl(url);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> getTasksByUrl(String url) {
        if (taskManager != null) {
            return taskManager.getDownloadInfoListByUrl(url);
        }
        return null;
    }

    @Override
    public List<DownloadInfo> findTasksByTag(String tag) {
        // Returns null when the manager is absent or the tag is empty; otherwise returns a new
        // list, which may be empty.
        ArrayList<DownloadInfo> list = null;
        if (taskManager != null) {
            if (!TextUtils.isEmpty(tag)) {
                Iterator<Integer> iterator = TaskOptions.registry.getTaskIds().iterator();
                list = new ArrayList<>();
                while (iterator.hasNext()) {
                    // Ids are taken from TaskOptions.registry and resolved through the manager;
                    // ids with no info are skipped. Example: registry ids {1, 2} where only id 2
                    // has tag "a" gives a list holding only info 2.
                    DownloadInfo info = taskManager.getDownloadInfo(iterator.next().intValue());
                    if (info != null && tag.equals(info.tag)) {
                        list.add(info);
                    }
                }
            }
            return list;
        }
        return null;
    }

    @Override
    public boolean hasCacheTasks() {
        return taskCache.hasTasks();
    }

    @Override
    public void clearCache() {
        taskCache.clear();
    }

    @Override
    public void addGlobalListener(ResultCallback mainCallback) {
        DownloadComponentManager.addListener(mainCallback);
    }


    @Override
    public long getTotalBytes(int id) {
        // Returns 0 when there is no cache or no cached info for the id.
        if (taskCache == null) return 0L;
        DownloadInfo task = taskCache.getDownloadInfo(id);
        if (task == null) return 0L;
        final int chunkCount = task.chunkCount;
        // A task with zero or one chunk reports its own downloaded size without reading the chunk
        // list.
        if (chunkCount <= 1) return task.getDownloadedSize();
        final List<CacheSegment> childList = taskCache.getChunks(id);
        // The chunk list must hold exactly chunkCount entries; for example chunkCount 3 with only
        // 2 cached segments gives 0 rather than a partial sum.
        if (childList == null || childList.size() != chunkCount) return 0L;
        // 分片数据完整时，总长度即为各分片缓存数据之和
        return CacheUtilsKt.sumChunkBytes(childList);
    }

    @Override
    public void setTaskTotalBytes(int id, long totalBytes) {
        if (taskManager != null) {
            DownloadInfo task = taskManager.taskCache.getDownloadInfo(id);
            // Updates the info object held by the manager's cache; nothing happens when the id has
            // no cached info.
            if (task != null) task.totalSize = totalBytes;
            final TaskOptionRegistry taskOption = TaskOptions.registry;
            if (taskOption != null) {
                TaskOption option = taskOption.options.get(id);
                if (option != null) {
                    OutputAdapter outputAdapter = option.outputAdapter;
                    if (outputAdapter != null && outputAdapter instanceof FileOutputAdapter) {
                        try{
                            FileOutputAdapter newFileAdapter = (FileOutputAdapter) outputAdapter;
                        }catch (Throwable throwable){
                            throwable.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setTaskAutoRetry(int id, boolean autoRetry) {
        // Auto-retry is kept in the TaskStateManager singleton by id, the same store getTaskStatus
        // reads, rather than in the task manager.
        TaskStateManager.getInstance().setAutoRetry(id, autoRetry);
    }

    @Override
    public void restoreTask(TaskRegistry task) {
        if (serviceHolder != null) {
            serviceHolder.restoreTask(task);
        }
    }

    @Override
    public boolean isTaskDownloading(int id) {
        if (taskManager != null) {
            return taskManager.isDownloading(id);
        }
        return false;
    }

    @Override
    public boolean clearIfFileExists(DownloadInfo task) {
        if (task == null) return false;
        // Whether the file exists is decided from the task's state, save path and file name
        // together.
        final boolean exists = CacheUtilsKt.fileExists(task.getState(), task.savePath, task.fileName);
        if (exists) {
            // With flag 33554432 on, this clears data the same way as clearTaskData(id, true).
            // Otherwise it deletes the cached task, posts a data-store removal and runs a cancel
            // task through execute.
            boolean flagEnabled = DownloadUtilsKt.isFlagEnabled(33554432);
            int taskId = task.getId();
            if (flagEnabled) {
                clearTaskData(taskId, true);
            } else {
                final AppHolder taskHelper = this.taskManager;
                if (taskHelper != null) {
                    final DownloadInfo downloadTask = taskHelper.taskCache.getDownloadInfo(taskId);
                    // The cached info is deleted first, before the data-store removal is posted
                    // and the cancel runnable is executed.
                    if (downloadTask != null) taskHelper.deleteTask(downloadTask);
                    taskHelper.handler.post(new TaskRemovalTask(taskHelper, taskId));
                    DownloadComponentManager.executeMaybeSync(new TaskCancelRunnable(taskHelper, taskId, true), true);
                }
            }
        }
        // Returns whether the file existed, not whether anything was cleared: with the flag off
        // and no manager it still returns true.
        return exists;
    }

    @Override
    public void dispatchResult(int id, int code) {
        // Listeners get the code first and the id second, the reverse of this method's parameter
        // order. Null entries are skipped.
        if (DownloadComponentManager.getListeners() != null) {
            for (ResultCallback listener : DownloadComponentManager.getListeners()) {
                if (listener != null) listener.onResult(code, id);
            }
        }
    }

    @Override
    public void dispatchTask(TaskRegistry config) {
        if (serviceHolder != null) {
            serviceHolder.dispatchTask(config);
        } else {
            // Without a holder the task is not run; instead error 1003 is reported to the task's
            // ipcCallback, passing the state of its downloadInfo or 0 when that info is null.
            if (config != null) {
                DownloadMonitor monitor = config.ipcCallback;
                DownloadInfo info = config.downloadInfo;
                RequestCallback error = new RequestCallback(1003, "downloadServiceHandler is null");
                DownloadInfo head = config.downloadInfo;
                DownloadUtilsKt.reportError(monitor, info, error, head != null ? head.getState() : 0);
            }
        }
    }

    @Override
    public int getTaskTotalCount(int id) {
        if (taskManager == null) return 0;
        final DownloadInfo task = taskManager.getDownloadInfo(id);
        if (task == null) return 0;
        // Reads chunkCount through the manager, while getTotalBytes reads it from the cache
        // directly; both give 0 when the info is missing.
        return task.chunkCount;
    }

    @Override
    public void setDebugLevel(int level) {
        // Static field, so this changes the log level for every DownloadLogger user in the
        // process.
        DownloadLogger.logLevel = level;
    }

    @Override
    public void setTaskListener(int id, TaskListener listener) {
        if (taskManager != null) {
            taskManager.setTaskListener(id, listener);
        }
    }

    @Override
    public int getTaskStatus(int id) {
       return TaskStateManager.getInstance().getStatus(id);
    }

    @Override
    public TaskListener getTaskListeners(int id) {
        if (taskManager != null) {
            return taskManager.getTaskListener(id);
        }
        return null;
    }

    @Override
    public void stopServiceForeground(boolean pushNotification, boolean clearServiceAlive) {
        if (serviceHolder != null) {
            ServiceHolderImpl serviceHolder = (ServiceHolderImpl) this.serviceHolder;
            WeakReference<Service> serviceRef = serviceHolder.serviceRef;
            if (serviceRef != null && serviceRef.get() != null) {
                DownloadLogger.debug("if", "stopForeground  service = " + serviceHolder.serviceRef.get()
                        + ",  isServiceAlive = " + serviceHolder.serviceAlive);
                try {
                    // Cleared before stopForeground is called, so the flag reads false even if
                    // that call throws, the reverse of the order used when starting.
                    serviceHolder.foreground = false;
                    // clearServiceAlive becomes Service.stopForeground's removeNotification
                    // argument; the holder's serviceAlive flag is not changed here.
                    serviceHolder.serviceRef.get().stopForeground(clearServiceAlive);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean hasActiveTasks() {
        return DownloadComponentManager.hasActiveTasks();
    }

    @Override
    public int computeTaskId(String url, String path){
        // The same query getTaskByKey uses, so both agree on the id for a given url and path.
        return DownloadComponentManager.queryCount(url, path);
    }

}
