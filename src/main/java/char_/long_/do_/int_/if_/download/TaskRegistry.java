/*
 * Keeps the per-download state: a DownloadInfo, many callback references, a listener list, and the
 * tasks for each channel. Tasks sit in one SparseArray per ChannelType (MAIN, SUB, NOTIFICATION),
 * keyed by session id. taskMap holds at most one task per channel, and chunks records which
 * channel each mapped session id went under. Each SparseArray and the listener list is locked by
 * synchronizing on itself, while taskMap is a ConcurrentHashMap. Tasks are added through putTask
 * or the put*Task methods, dropped by removeTask, and copied in bulk by mergeFrom and
 * replaceTasks.
 */
package char_.long_.do_.int_.if_.download;

import android.util.SparseArray;

import app.download.aidl.IntResultSource;
import app.download.aidl.LongResultSource;
import app.sdk.download.core.engine.aidl.TaskManager;
import app.download.service.remote.ipc.aidl.LongSource;
import app.service.ipc.AppInstallRecorder;
import app.service.ipc.BooleanListener;
import app.service.ipc.ChunkConfig;
import app.sdk.download.core.engine.ipc.IpcCallback;
import app.service.ipc.NotificationConfig;
import app.service.ipc.ReturnValue;
import app.service.ipc.StatusListener2;
import char_.long_.do_.int_.if_.download.TaskListener;
import app.service.ipc.TimerCallback;
import app.service.ipc.ToggleSource;
import app.download.sdk.core.service.log.DownloadLogger;
import app.download.service.remote.ipc.ChannelTypes.ChannelType;
import app.download.service.remote.ipc.request.RequestCallback;
import download.util.DownloadUtilsKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TaskRegistry{
	public DownloadInfo downloadInfo;
	public NotificationConfig notificationConfig;
	public AppInstallRecorder installRecorder;
	public ReturnValue returnValue;
	public TimerCallback timerCallback;
	public ToggleSource toggleSource;
	public StatusListener2 statusListener;
	public IpcCallback ipcCallback;
	public IntResultSource intResultSource;
	public LongResultSource longResultSource;
	public LongSource longSource;
	public BooleanListener booleanListener;
	/**
	 * Holds one task per channel. The put methods overwrite it, but mergeFrom only adds channels
	 * that are missing here.
	 */
	public final Map<ChannelType, ChunkConfig> taskMap = new ConcurrentHashMap<>();
	/**
	 * Maps a session id to the channel it was mapped under, so removeTask can find which taskMap
	 * entry to clear.
	 */
	public final SparseArray<ChannelType> chunks = new SparseArray<>();
	public boolean finished = false;
	public final List<TaskListener> tasks = new ArrayList<>();
	public AppHolder.Helper helper = new AppHolder.Helper();
	public final SparseArray<ChunkConfig> downloadQueue = new SparseArray<>();
	public final SparseArray<ChunkConfig> installation2 = new SparseArray<>();
	public final SparseArray<ChunkConfig> extractTask = new SparseArray<>();

	public TaskRegistry() {}
	
	public TaskRegistry(DownloadInfo ref) {
		this();
		downloadInfo = ref;
	}
	
	public int getOwnerId() {
		// Without download info the owner id is 0.
		if (downloadInfo == null) return 0;
		return downloadInfo.getId();
	}

	/**
	 * Any other type gives null, and callers then treat the channel as having nothing stored.
	 */
	public SparseArray<ChunkConfig> getTasks(ChannelType type) {
		if (type == ChannelType.MAIN) {
			return downloadQueue;
		} else if (type == ChannelType.SUB) {
			return installation2;
		} else if (type == ChannelType.NOTIFICATION) {
			return extractTask;
		}
		return null;
	}

	/**
	 * For taskMap, entries already here win over the other registry's. For the arrays, the other
	 * registry's entries win on shared keys: here {1:A, 2:B} merged with {2:C, 3:D} gives {1:A,
	 * 2:C, 3:D}. Empty source arrays are skipped, and any error is printed rather than thrown.
	 */
	public void mergeFrom(TaskRegistry registry) {
		for (Map.Entry<ChannelType, ChunkConfig> entry : registry.taskMap.entrySet()) {
			if (entry != null && !taskMap.containsKey(entry.getKey())) taskMap.put(entry.getKey(), entry.getValue());
		}
		try {
			if (registry.downloadQueue.size() != 0) {
				synchronized (downloadQueue) {
					removeAllKeys(downloadQueue, registry.downloadQueue);
					copyAllTo(registry.downloadQueue, downloadQueue);
				}
			}
			if (registry.installation2.size() != 0) {
				synchronized (installation2) {
					removeAllKeys(installation2, registry.installation2);
					copyAllTo(registry.installation2, installation2);
				}
			}
			if (registry.extractTask.size() != 0) {
				synchronized (extractTask) {
					removeAllKeys(extractTask, registry.extractTask);
					copyAllTo(registry.extractTask, extractTask);
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/**
	 * Copies each key and value from source, overwriting the target's value for a shared key. The
	 * source is read without taking its lock.
	 */
	public final void copyAllTo(SparseArray source, SparseArray target) {
		if (source == null || target == null) return;
		int size = source.size();
		for (int i = 0; i < size; i++) {
			int key = source.keyAt(i);
			Object task = source.get(key);
			target.put(key, task);
		}
	}

	/**
	 * Only the keys of source matter here; its values are not read.
	 */
	public final void removeAllKeys(SparseArray target, SparseArray source) {
		if (target == null || source == null) return;
		int size = source.size();
		for (int i = 0; i < size; i++) {
			int key = source.keyAt(i);
			target.remove(key);
		}
	}

	/**
	 * A null array or a channel with no queue leaves everything unchanged, and taskMap and chunks
	 * are not touched.
	 */
	public void replaceTasks(SparseArray<ChunkConfig> tasks, ChannelType type) {
		if (tasks == null) return;
		try {
			if (type == ChannelType.MAIN) {
				synchronized (downloadQueue) {
					replaceAll(downloadQueue, tasks);
				}
			} else if (type == ChannelType.SUB) {
				synchronized (installation2) {
					replaceAll(installation2, tasks);
				}
			} else if (type == ChannelType.NOTIFICATION) {
				synchronized (extractTask) {
					replaceAll(extractTask, tasks);
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	// Clears the first array and fills it with the non-null entries of the second.
	public final void replaceAll(SparseArray<ChunkConfig> target, SparseArray<ChunkConfig> source) {
		target.clear();
		int size = source.size();
		for (int i = 0; i < size; i++) {
			int key = source.keyAt(i);
			ChunkConfig task = source.get(key);
			if (task != null) {
				target.put(key, task);
			}
		}
	}

	/**
	 * The index is a position in ascending key order, not a session id. With keys {5, 9}, index 1
	 * returns session 9's task. A negative or too-large index gives null.
	 */
	public ChunkConfig getTask(ChannelType type, int index) {
		SparseArray<ChunkConfig> dq = getTasks(type);
		if (dq != null && index >= 0) {
			synchronized (dq) {
				if (index < dq.size()) {
					return dq.get(dq.keyAt(index));
				}
			}
		}
		return null;
	}

	/**
	 * With mapTask, taskMap and chunks are updated before the queue lookup. They are changed even
	 * when the type has no queue.
	 */
	public void putTask(int sessionId, ChunkConfig task, ChannelType type, boolean mapTask) {
		if (task == null) return;
		if (mapTask) {
			if (taskMap != null) {
				taskMap.put(type, task);
				synchronized (chunks) {
					chunks.put(sessionId, type);
				}
			}
		}
		SparseArray<ChunkConfig> dq = getTasks(type);
		if (dq == null) return;
		synchronized (dq) {
			dq.put(sessionId, task);
		}
	}

	/**
	 * With mapTask, the channel's taskMap task, if any, replaces the argument and is removed from
	 * the queue by identity. Without it, the entry is removed by session id. The channel's taskMap
	 * entry goes only if chunks recorded that session and the entry is still that session's task.
	 */
	public void removeTask(int sessionId, ChunkConfig task, ChannelType type, boolean mapTask) {
		SparseArray<ChunkConfig> dq = getTasks(type);
		if (dq == null) {
			// With no queue for this type, the only possible effect is dropping the channel's
			// taskMap entry.
			if (mapTask && taskMap.containsKey(type)) taskMap.remove(type);
			return;
		}

		synchronized (dq) {
			if (mapTask) {
				if (taskMap.containsKey(type)) {
					task = taskMap.get(type);
					taskMap.remove(type);
				}
				if (task != null) {
					// indexOfValue compares values by identity, and only the first match is
					// removed.
					int index = dq.indexOfValue(task);
					if (index >= 0 && index < dq.size()) dq.removeAt(index);
				}
			} else {
				ChunkConfig removed = dq.get(sessionId);
				dq.remove(sessionId);
				synchronized (chunks) {
					ChannelType t = chunks.get(sessionId);
					if (t != null && taskMap.containsKey(t)) {
						// The two-argument remove drops the entry only if it still maps to the
						// task just removed. The chunks entry is cleared whenever the channel
						// still had some taskMap entry, even if that entry did not match.
						taskMap.remove(t, removed);
						chunks.remove(sessionId);
					}
				}
			}
		}
	}

	public int getTaskCount(ChannelType type) {
		SparseArray<ChunkConfig> dq = getTasks(type);
		if (dq == null) return 0;
		synchronized (dq) {
			return dq.size();
		}
	}

	/**
	 * Passes each non-null task in the channel's queue to TaskManager's removeTask, with this
	 * registry's owner id and mapTask set to false. The queue's lock is held during those calls.
	 */
	public final void transferTasks(ChannelType type) {
		SparseArray<ChunkConfig> dq = getTasks(type);
		synchronized (dq) {
			for (int i = 0; i < dq.size(); i++) {
				int key = dq.keyAt(i);
				ChunkConfig task = dq.get(key);
				if (task != null) {
					TaskManager.getInstance().removeTask(getOwnerId(), task, type, false);
				}
			}
		}
	}

	/**
	 * Hands over only the MAIN and SUB queues, leaving NOTIFICATION alone, then reports error 1003
	 * through ipcCallback for this download.
	 */
	public void handleDuplicateTask() {
		DownloadLogger.warn("DownloadTask", "same task just tryDownloading, so add listener in last task instead of tryDownload");
		transferTasks(ChannelType.MAIN);
		transferTasks(ChannelType.SUB);
		DownloadUtilsKt.reportError(ipcCallback, downloadInfo, new RequestCallback(1003, "has another same task, add Listener to old task"), 0);
	}

	/**
	 * An index past the end returns null.
	 */
	public TaskListener getListener(int idx) {
		synchronized (tasks) {
			if (idx < tasks.size()) return tasks.get(idx);
		}
		return null;
	}

	/**
	 * Null listeners and listeners already in the list (by equals) are ignored. The method returns
	 * this so calls can be chained.
	 */
	public TaskRegistry addListener(TaskListener listener) {
		synchronized (tasks) {
			if (listener != null && !tasks.contains(listener)) tasks.add(listener);
		}
		return this;
	}

	/**
	 * Does what putTask does for MAIN with mapTask true, but it updates the queue first, then
	 * taskMap, then chunks.
	 */
	public TaskRegistry putMainTask(int sessionId, ChunkConfig task) {
		if (task == null) return this;
		synchronized (downloadQueue) {
			downloadQueue.put(sessionId, task);
		}
		taskMap.put(ChannelType.MAIN, task);
		synchronized (chunks) {
			chunks.put(sessionId, ChannelType.MAIN);
		}
		return this;
	}

	/**
	 * Same as putMainTask, but stores the task in the SUB queue and SUB channel.
	 */
	public TaskRegistry putSubTask(int sessionId, ChunkConfig task) {
		if (task == null) return this;
		synchronized (installation2) {
			installation2.put(sessionId, task);
		}
		taskMap.put(ChannelType.SUB, task);
		synchronized (chunks) {
			chunks.put(sessionId, ChannelType.SUB);
		}
		return this;
	}

	/**
	 * Same as putMainTask, but stores the task in the NOTIFICATION queue and channel.
	 */
	public TaskRegistry putNotificationTask(int sessionId, ChunkConfig task) {
		if (task == null) return this;
		synchronized (extractTask) {
			extractTask.put(sessionId, task);
		}
		taskMap.put(ChannelType.NOTIFICATION, task);
		synchronized (chunks) {
			chunks.put(sessionId, ChannelType.NOTIFICATION);
		}
		return this;
	}
}
