/*
 * Declares the full client-side contract of the download service: task lookups by id, URL, name,
 * file name, group or tag; per-task status, progress, byte and chunk updates; enqueueing with a
 * listener channel; notification and foreground control; and binding the service. Both
 * implementations named below must provide every member, so a method added here must be added to
 * each of them.
 */
package app.sdk.download.core.service.downloader;

import android.app.Notification;

import app.download.service.remote.ipc.ChannelTypes.ChannelType;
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
 * The download service as a client uses it: ProcessDownloadClient reaches it across processes,
 * DownloadServiceProxy in process.
 */
public interface DownloadService {

    boolean isTaskDownloading(int taskId);

    BooleanListener getNotificationInfo(int taskId);

    boolean isServiceForeground();

    /**
     * Looks a task up by its URL and save path together, the same pair that generateTaskId takes.
     */
    DownloadInfo findTaskInfo(String url, String savePath);

    void onTaskAdded(DownloadInfo downloadInfo);

    void startForeground(int notificationId, Notification notification);

    /**
     * clearTasks takes no argument, while deleteTasks takes a list of URLs.
     */
    void clearTasks();

    void deleteTasks(List<String> urlList);

    int generateTaskId(String url, String savePath);

    boolean hasRunningTasks();

    void pauseTask(int taskId);

    void removeTask(int taskId);

    void setForegroundConfig(int taskId, AppInstallRecorder foregroundConfig);

    void setNotificationOptions(ResultCallback resultCallback);

    void setTaskResumable(int taskId, boolean enable);

    void stopForeground(boolean removeNotification, boolean trim);

    void stopService();

    /**
     * Every getTasksBy lookup returns a list, so one file name, name, URL, group or tag can match
     * several tasks.
     */
    List<DownloadInfo> getTasksByFileName(String fileName);

    List<DownloadInfo> getTasksByName(String name);

    List<DownloadInfo> getTasksByUrl(String url);

    List<DownloadInfo> getTasksByGroup(String group);

    List<DownloadInfo> getTasksByTag(String tag);

    void registerCallback(TaskRegistry registry);

    void replaceTaskChunks(int taskId, List<CacheSegment> segments);

    void setDownloadUrls(List<String> urlList);

    void setTaskForeground(int taskId, boolean enable);

    void setTaskNotifyEnabled(int taskId, boolean enable);

    void unregisterCallback(TaskRegistry registry);

    boolean addTask(DownloadInfo info);

    int getTaskProgress(int taskId);

    void updateTaskChunks(int id, List<CacheSegment> data);

    long getTaskTotalBytes(int taskId);

    void updateTaskBytes(int taskId, int index, long totalBytes);

    DownloadInfo getTaskInfo(int taskId);

    void updateTaskInfo(int taskId, int index, int start, int end);

    void unbindService();

    void bindService(int flags);

    boolean isServiceEnabled();

    NotificationConfig getNotificationConfig(int taskId);

    List<CacheSegment> getTaskChunks(int taskId);

    boolean isTaskCompleted(int taskId);

    AppInstallRecorder getForegroundConfig(int taskId);

    /**
     * Three enqueue forms exist: enqueueTask by id alone; enqueueTask with a retry count,
     * listener, channel and retry flag; and this one, which adds a force flag to those same
     * arguments.
     */
    void enqueueTaskWithSettings(int taskId, int retryCount, ChunkConfig callback, ChannelType type, boolean allowRetry, boolean force);

    void enqueueTask(int taskId, int retryCount, ChunkConfig callback, ChannelType type, boolean allowRetry);

    boolean isServiceConnected();

    void setTaskStatus(int taskId, int taskStatus);

    void updateTaskProgress(int taskId, long progress);

    void saveTaskInfo(CacheSegment data);

    int getTaskStatus(int taskId);

    void enqueueTask(int taskId);

    void updateTaskSegmentProgress(int taskId, int taskSign, int flags, long progress);

    void updateTaskConfig(int taskId, int retryCount, ChunkConfig callback, ChannelType type, boolean force);

    boolean removeTaskInfo(DownloadInfo info);

    boolean isTaskDeleted(int taskId);

    /**
     * setTaskResumable has two forms: this one takes only the id, the other also takes an enable
     * flag.
     */
    void setTaskResumable(int taskId);

    void deleteTask(int taskId);

    boolean isTaskIdle(int taskId);

    boolean isTaskRunning(int taskId);
}
