/*
 * Registries, jobs and per-id options are kept here, task records in the shared TaskCache. start
 * is the only place a DownloadJob is created, and the jobs map with each job's done flag is the
 * only record of whether a task is running. Pause and cancel only set flags that run checks
 * between reads, and a final status marks the job done before listeners hear it. clearDownloadData
 * undoes a registration in every store: job, registry, option and cached record.
 */
package app.download.service.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import app.download.aidl.DownloadComponentManager;
import app.download.core.engine.net.http.StreamResponse;
import app.download.sdk.core.engine.exception.DownloadException;
import app.download.sdk.core.service.callback.TaskHandle;
import app.download.sdk.core.service.callback.TaskListener;
import app.download.sdk.core.service.component.TaskCache;
import app.download.sdk.core.service.component.TaskStateManager;
import app.download.sdk.core.service.kotlinx.TaskDataStore;
import app.download.sdk.core.service.option.TaskOption;
import app.download.sdk.core.service.output.FileOutputAdapter;
import app.download.service.remote.ipc.ChannelTypes.ChannelType;
import app.download.service.remote.ipc.request.RequestCallback;
import app.service.ipc.ChunkConfig;
import app.service.ipc.ItemCallback;
import app.service.ipc.NotificationConfig;
import app.service.ipc.ResultCallback;
import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.TaskKey;
import char_.long_.do_.int_.if_.download.TaskRegistry;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Task manager of the in-process engine. It keeps each task's TaskRegistry by id, runs the
 * download of a task on the engine's executor (one GET, resumed with a Range from the bytes on
 * disk), records status and bytes in the DownloadInfo and its chunk record, and tells the
 * registry's listeners: MAIN and NOTIFICATION on the main thread, SUB on the download thread.
 */
public class AppHolder {

    public final Map<Integer, TaskRegistry> tasks = new ConcurrentHashMap<>();
    /**
     * Last job started per id; finished jobs stay until start replaces them or clearDownloadData
     * removes them.
     */
    public final Map<Integer, DownloadJob> jobs = new ConcurrentHashMap<>();
    public final SparseArray<TaskListener> taskListeners = new SparseArray<>();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final TaskCache taskCache;

    public AppHolder(TaskCache taskCache) {
        this.taskCache = taskCache;
    }

    /** Registers the task and starts it. */
    public void startTask(TaskRegistry registry) {
        // restoreTask returns null for a null registry or null info, and then nothing starts.
        TaskRegistry live = restoreTask(registry);
        if (live != null) {
            start(live.downloadInfo.getId());
        }
    }

    /**
     * Registers the task without starting it. A task already known under the same id keeps its
     * state and takes the new registry's listeners.
     */
    public TaskRegistry restoreTask(TaskRegistry registry) {
        if (registry == null || registry.downloadInfo == null) {
            return null;
        }
        int id = registry.downloadInfo.getId();
        TaskRegistry live = tasks.get(id);
        if (live != null && live != registry) {
            // The new registry is not stored; the caller gets the live one, so a running job keeps
            // reporting to the same registry.
            live.mergeFrom(registry);
            return live;
        }
        DownloadInfo cached = taskCache.getDownloadInfo(id);
        // A cached record wins over the one the registry brought, so the status and byte counts
        // the cache holds survive re-registration.
        if (cached != null) {
            registry.downloadInfo = cached;
        } else {
            taskCache.addTask(registry.downloadInfo);
        }
        tasks.put(id, registry);
        // Every registration replaces the task's option with a file adapter for the current
        // savePath and fileName.
        TaskOptions.registry.options.put(id, new TaskOption(new FileOutputAdapter(fileOf(registry.downloadInfo))));
        return registry;
    }

    /** Takes the registry's listeners off the live task with its id. */
    public void unregister(TaskRegistry registry) {
        if (registry == null || registry.downloadInfo == null) {
            return;
        }
        TaskRegistry live = tasks.get(registry.downloadInfo.getId());
        // Passing the live registry itself, or an id with no live task, removes nothing.
        if (live == null || live == registry) {
            return;
        }
        for (ChannelType type : ChannelType.values()) {
            SparseArray<ChunkConfig> listeners = registry.getTasks(type);
            for (int i = 0; i < listeners.size(); i++) {
                // Each listener is removed under the same key it has in the passed registry,
                // channel by channel.
                live.removeTask(listeners.keyAt(i), listeners.valueAt(i), type, false);
            }
        }
    }

    /**
     * Adds a listener on a channel and starts the task unless it is running or done.
     */
    public void enqueueTask(int id, int retryCount, ChunkConfig listener, ChannelType type, boolean allowRetry) {
        TaskRegistry registry = addListener(id, retryCount, listener, type, allowRetry);
        // A succeeded task (-3) only gets the listener; start itself refuses a task that is
        // already running.
        if (registry != null && registry.downloadInfo.getState() != -3) {
            start(id);
        }
    }

    /**
     * Adds a listener and (re)starts the task; with checkExist a finished file on disk is
     * reported as success instead.
     */
    public void enqueueTaskWithDownload(int id, int retryCount, ChunkConfig listener, ChannelType type, boolean allowRetry, boolean checkExist) {
        TaskRegistry registry = addListener(id, retryCount, listener, type, allowRetry);
        if (registry == null) {
            return;
        }
        DownloadInfo info = registry.downloadInfo;
        // Example: a finished task whose file is still on disk has its listeners told -3 through
        // the main-thread handler and is not downloaded.
        if (checkExist && info.getState() == -3 && fileOf(info).exists()) {
            notifyListeners(handler, registry, -3, null);
            return;
        }
        if (info.getState() == -3) {
            // run resumes from the file's current length, so a finished file is deleted for the
            // task to download again from byte 0 rather than ask for a range past its end.
            fileOf(info).delete();
        }
        start(id);
    }

    /** Adds a listener without starting the task. */
    public void updateTaskDetails(int id, int retryCount, ChunkConfig listener, ChannelType type, boolean allowRetry) {
        addListener(id, retryCount, listener, type, allowRetry);
    }

    public TaskRegistry addListener(int id, int retryCount, ChunkConfig listener, ChannelType type, boolean allowRetry) {
        TaskRegistry registry = findTask(id);
        if (registry == null) {
            return null;
        }
        if (listener != null) {
            // Listeners are keyed by their hashCode, and a null channel means MAIN.
            registry.putTask(listener.hashCode(), listener, type == null ? ChannelType.MAIN : type, false);
        }
        // The retry flag is set even when no listener is given.
        TaskStateManager.getInstance().setAutoRetry(id, allowRetry);
        return registry;
    }

    /** Starts the download of a registered task; false when it is unknown or already running. */
    public synchronized boolean start(int id) {
        DownloadJob job = jobs.get(id);
        TaskRegistry registry = tasks.get(id);
        // The check and the put share one lock, so two callers cannot both create a job for the
        // same id; a finished job may be replaced.
        if ((job != null && !job.done) || registry == null) {
            return false;
        }
        job = new DownloadJob(registry);
        jobs.put(id, job);
        // Status 4 (pending) is recorded before the job is queued; listeners are not told of it
        // here.
        registry.downloadInfo.notifyStatus(4);
        DownloadComponentManager.getExecutor().execute(job);
        return true;
    }

    public void pauseTasks(List<String> urls) {
        for (Integer id : idsOf(urls)) {
            stopTask(id);
        }
    }

    public void resumeTasks(List<String> urls) {
        for (Integer id : idsOf(urls)) {
            resume(id);
        }
    }

    public List<Integer> idsOf(List<String> urls) {
        List<Integer> ids = new ArrayList<>();
        if (urls != null) {
            for (String url : urls) {
                // One url can give several ids, one per recorded task with that url, in any state.
                for (DownloadInfo info : taskCache.getCachedTasksByUrl(url)) {
                    ids.add(info.getId());
                }
            }
        }
        return ids;
    }

    /** Pauses a running task; it reports onPaused when its download stops. */
    public void stopTask(int id) {
        DownloadJob job = jobs.get(id);
        if (job != null && !job.done) {
            // Only a flag: the job sees it before its next read and then reports -2; a job that
            // has finished is left alone.
            job.paused = true;
        }
    }

    public void stopDownload(int id) {
        stopTask(id);
    }

    /** Starts a paused or failed task again; it continues from the bytes on disk. */
    public void resume(int id) {
        DownloadInfo info = getDownloadInfo(id);
        // Succeeded tasks are not restarted, and start refuses one that is running.
        if (info != null && info.getState() != -3) {
            start(id);
        }
    }

    public boolean isResumable(int id) {
        DownloadInfo info = getDownloadInfo(id);
        // Resumable means known, not running, and failed (-1) or paused (-2).
        return info != null && !isRunning(id) && (info.getState() == -1 || info.getState() == -2);
    }

    /**
     * Stops the task for good and forgets it; removeFile also deletes what was downloaded.
     */
    public void clearDownloadData(int id, boolean removeFile) {
        // Removing the job first makes isRunning false and lets start create a new job at once;
        // the canceled job returns without reporting any status.
        DownloadJob job = jobs.remove(id);
        if (job != null) {
            job.deleteFile = removeFile;
            job.canceled = true;
        }
        TaskRegistry registry = tasks.remove(id);
        // The record is looked up before removeTaskData drops it from the cache, so the file path
        // is still known.
        DownloadInfo info = taskCache.getDownloadInfo(id);
        if (info == null && registry != null) {
            info = registry.downloadInfo;
        }
        removeTaskData(id);
        if (removeFile && info != null) {
            // If the job was still running, its finally block deletes the file again once it
            // stops.
            deleteTask(info);
        }
    }

    public void removeTaskData(int id) {
        TaskOptions.registry.options.remove(id);
        TaskDataStore.getInstance().removeTask(id);
    }

    public void deleteTask(DownloadInfo info) {
        File file = fileOf(info);
        if (file.exists()) {
            file.delete();
        }
    }

    public TaskHandle getTaskHandle(int id) {
        return jobs.get(id);
    }

    /** The live registry, or a new one for a task only the cache knows. */
    public TaskRegistry findTask(int id) {
        TaskRegistry registry = tasks.get(id);
        if (registry == null) {
            DownloadInfo info = taskCache.getDownloadInfo(id);
            if (info != null) {
                // A task only the cache knows is registered here as a side effect, so later calls
                // find it in tasks.
                registry = restoreTask(new TaskRegistry(info));
            }
        }
        return registry;
    }

    public NotificationConfig getTaskConfig(int id) {
        TaskRegistry registry = tasks.get(id);
        return registry == null ? null : registry.notificationConfig;
    }

    public DownloadInfo getDownloadInfo(int id) {
        // The cache is asked first; the registry's record is used only when the cache has none.
        DownloadInfo info = taskCache.getDownloadInfo(id);
        if (info == null) {
            TaskRegistry registry = tasks.get(id);
            info = registry == null ? null : registry.downloadInfo;
        }
        return info;
    }

    public List<DownloadInfo> getDownloadInfoListByUrl(String url) {
        return taskCache.getCachedTasksByUrl(url);
    }

    /** Tasks whose name (field 0) or file name (field 1) equals the value. */
    public List<DownloadInfo> findTasks(String value, int field) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : taskCache.getAll()) {
            // Any field other than 0 compares fileName; an empty or null value matches nothing.
            if (!TextUtils.isEmpty(value) && value.equals(field == 0 ? info.taskName : info.fileName)) {
                list.add(info);
            }
        }
        return list;
    }

    public boolean isRunning(int id) {
        DownloadJob job = jobs.get(id);
        return job != null && !job.done;
    }

    public boolean isDownloading(int id) {
        DownloadInfo info = getDownloadInfo(id);
        // Status 3 is recorded by run once the response is accepted, so a job still connecting
        // counts as running but not downloading.
        return isRunning(id) && info != null && info.getState() == 3;
    }

    public boolean hasRunningTasks() {
        for (DownloadJob job : jobs.values()) {
            if (!job.done) {
                return true;
            }
        }
        return false;
    }

    /** Resumes failed tasks that have auto retry on. */
    public void resumeAutoRetryTasks() {
        for (DownloadInfo info : taskCache.getAll()) {
            // Only failed tasks (-1) whose flag was set by addListener are resumed; paused ones
            // stay paused.
            if (info.getState() == -1 && TaskStateManager.getInstance().isAutoRetry(info.getId())) {
                resume(info.getId());
            }
        }
    }

    public void setTaskListener(int id, TaskListener listener) {
        synchronized (taskListeners) {
            taskListeners.put(id, listener);
        }
    }

    public TaskListener getTaskListener(int id) {
        synchronized (taskListeners) {
            return taskListeners.get(id);
        }
    }

    public static File fileOf(DownloadInfo info) {
        return new File(info.savePath, info.fileName);
    }

    /**
     * Tells the registry's listeners about a status: 1 started, 3 progress, 4 pending,
     * -1 failed, -2 paused, -3 succeeded, -4 canceled. Global result listeners get
     * (status, id) for each status but progress.
     */
    public static void notifyListeners(Handler handler, TaskRegistry registry, int status, RequestCallback error) {
        DownloadInfo info = registry.downloadInfo;
        // MAIN and NOTIFICATION listeners run later on the main thread through the handler; SUB
        // listeners run at once on the calling thread, which for a job is the download thread.
        dispatch(handler, registry.getTasks(ChannelType.MAIN), info, status, error);
        // NOTIFICATION listeners hear nothing while the task's info allows no notification.
        if (info.canShowNotification()) {
            dispatch(handler, registry.getTasks(ChannelType.NOTIFICATION), info, status, error);
        }
        dispatch(null, registry.getTasks(ChannelType.SUB), info, status, error);
        // Progress is kept from the status-changed hook and the global callbacks, so they are not
        // called on every throttled update.
        if (status != 3) {
            DownloadComponentManager.notifyDownloadStatusChanged(registry, status);
            List<ResultCallback> globals = DownloadComponentManager.getListeners();
            // Iterated while holding the list's monitor; each callback runs on the calling thread
            // with that lock held.
            synchronized (globals) {
                for (ResultCallback callback : globals) {
                    callback.onResult(status, info.getId());
                }
            }
        }
    }

    public static void dispatch(Handler handler, SparseArray<ChunkConfig> channel, final DownloadInfo info,
                                final int status, final RequestCallback error) {
        final List<ChunkConfig> listeners = new ArrayList<>();
        // A snapshot is taken under the channel's lock so the runnable iterates a fixed list;
        // listeners added after this call are not told.
        synchronized (channel) {
            for (int i = 0; i < channel.size(); i++) {
                listeners.add(channel.valueAt(i));
            }
        }
        // info is the live object, so a callback posted to the main thread reads its values as
        // they are when it runs, not when it was posted.
        Runnable call = new Runnable() {
            @Override
            public void run() {
                for (ChunkConfig listener : listeners) {
                    switch (status) {
                        case 1:
                            listener.onAdded(info);
                            break;
                        case 3:
                            // Progress reaches only listeners that are ItemCallbacks.
                            if (listener instanceof ItemCallback) {
                                ((ItemCallback) listener).onChanged(info);
                            }
                            break;
                        case 4:
                            listener.onWaiting(info);
                            break;
                        case -1:
                            listener.onFailed(info, error);
                            break;
                        case -2:
                            listener.onPaused(info);
                            break;
                        case -3:
                            listener.onFinished(info);
                            break;
                        case -4:
                            listener.onCancelled(info);
                            break;
                        default:
                            break;
                    }
                }
            }
        };
        if (listeners.isEmpty()) {
            return;
        }
        if (handler == null) {
            call.run();
        } else {
            handler.post(call);
        }
    }

    /**
     * One run of a task's download.
     */
    public class DownloadJob implements Runnable, TaskHandle {

        public final TaskRegistry registry;
        /**
         * Set by stopTask; checked before each read and after the loop, it turns the end of the
         * run into a -2 report.
         */
        public volatile boolean paused;
        /**
         * Set by clearDownloadData; a canceled run returns without reporting and, with deleteFile
         * set, removes the file in finally.
         */
        public volatile boolean canceled;
        public volatile boolean deleteFile;
        /**
         * Set when a final status is reported and again in finally; start and isRunning treat a
         * done job as not running.
         */
        public volatile boolean done;

        public DownloadJob(TaskRegistry registry) {
            this.registry = registry;
        }

        /** A final status (below 0) ends the run before the listeners hear it. */
        public void report(int status, RequestCallback error) {
            registry.downloadInfo.notifyStatus(status);
            if (status < 0) {
                // done is set before listeners are told, so a listener that starts the task again
                // from its callback is not refused by start.
                done = true;
            }
            notifyListeners(handler, registry, status, error);
        }

        @Override
        public void run() {
            DownloadInfo info = registry.downloadInfo;
            int id = info.getId();
            File file = fileOf(info);
            StreamResponse response = null;
            InputStream in = null;
            RandomAccessFile out = null;
            try {
                // 1 (started) is reported before any network work; it is not final, so done stays
                // false.
                report(1, null);
                File dir = file.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                // Bytes already on disk are kept and only the rest is requested. Example: a
                // 500-byte file sends Range: bytes=500-.
                long offset = file.exists() ? file.length() : 0;
                List<TaskKey> headers = new ArrayList<>();
                if (offset > 0) {
                    headers.add(new TaskKey("Range", "bytes=" + offset + "-"));
                }
                response = DownloadComponentManager.requestGetWithRetry(true, 0, info.taskUrl, null, headers, 0, false, info);
                if (response == null) {
                    throw new DownloadException(1023, new IOException("no response for " + info.taskUrl));
                }
                int code = response.getStatusCode();
                long length = parseLong(response.getHeader("Content-Length"));
                long total;
                // For 206 the total is the number after '/' in Content-Range. Example: offset 500
                // and "bytes 500-999/1000" give 1000; with "*" or no header, offset 500 plus
                // Content-Length 500 also gives 1000.
                if (code == HttpURLConnection.HTTP_PARTIAL) {
                    String range = response.getHeader("Content-Range");
                    int slash = range == null ? -1 : range.lastIndexOf('/');
                    total = slash >= 0 ? parseLong(range.substring(slash + 1)) : -1;
                    if (total < 0 && length >= 0) {
                        total = offset + length;
                    }
                } else if (code == 416 && offset > 0 && offset == info.totalSize) {
                    total = offset;
                    length = 0;
                } else if (code >= 200 && code < 300) {
                    // Any other 2xx carries the whole body from byte 0, so the resume offset is
                    // dropped and setLength below empties the file; without Content-Length the
                    // total is -1.
                    offset = 0;
                    total = length;
                } else {
                    // Other codes, including a 416 that does not match the recorded size, fail
                    // with the HTTP code as error code.
                    throw new DownloadException(code, new IOException("HTTP " + code + " for " + info.taskUrl));
                }
                info.totalSize = Math.max(total, 0);
                info.downloadedBytes = offset;
                // One chunk record covers the whole task; the loop advances its current offset and
                // success sets its end.
                CacheSegment segment = new CacheSegment(id, 0, 0, offset, info.totalSize);
                taskCache.addChunk(segment);
                out = new RandomAccessFile(file, "rw");
                // setLength cuts off any bytes past offset before writing starts there.
                out.setLength(offset);
                out.seek(offset);
                info.notifyStatus(3);
                // A length of 0 skips reading; an unknown length (-1) still reads until the stream
                // ends.
                if (length != 0) {
                    in = response.openStream();
                    byte[] buffer = new byte[DownloadComponentManager.getBufferSize()];
                    long lastNotify = 0;
                    int read;
                    // The flags are tested before each read call, so a pause or cancel takes
                    // effect after the read in progress returns.
                    while (!paused && !canceled && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        offset += read;
                        info.downloadedBytes = offset;
                        segment.currentOffset = offset;
                        long now = SystemClock.uptimeMillis();
                        // Progress goes out at most once per 50 ms of uptime; since lastNotify
                        // starts at 0, the first read notifies.
                        if (now - lastNotify >= 50) {
                            lastNotify = now;
                            notifyListeners(handler, registry, 3, null);
                        }
                    }
                }
                if (canceled) {
                    return;
                }
                if (paused) {
                    report(-2, null);
                    return;
                }
                // A stream that ends short of a known total fails with 1004, for example at 800 of
                // 1000; when the total is unknown, whatever arrived counts as complete.
                if (total > 0 && offset < total) {
                    throw new DownloadException(1004, new IOException("stream ended at " + offset + " of " + total));
                }
                // The final size becomes the bytes written, and one last progress call lets
                // listeners see the full count before -3.
                info.totalSize = offset;
                segment.endOffset = offset;
                notifyListeners(handler, registry, 3, null);
                report(-3, null);
            } catch (Throwable e) {
                // The flags win over the error: a canceled run stays silent and a paused one
                // reports -2 even when the exception came from the network.
                if (canceled) {
                    return;
                }
                if (paused) {
                    report(-2, null);
                    return;
                }
                // Errors that are not a DownloadException get code 1000; a null message becomes
                // the string "null".
                info.errorCode = e instanceof DownloadException ? ((DownloadException) e).code : 1000;
                info.errorMessage = String.valueOf(e.getMessage());
                report(-1, new RequestCallback(info.errorCode, info.errorMessage));
            } finally {
                close(in);
                close(out);
                if (response != null) {
                    response.close();
                }
                // done is set on every path, cancellation and exceptions included, so start can
                // create a new job afterwards.
                done = true;
                if (canceled && deleteFile) {
                    file.delete();
                }
            }
        }
    }

    public static long parseLong(String value) {
        try {
            // Null or non-numeric text gives -1, which run treats as an unknown length or total.
            return value == null ? -1 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /**
     * Close errors are ignored so the remaining resources are still closed.
     */
    public static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
