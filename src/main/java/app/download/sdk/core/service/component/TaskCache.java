/*
 * Holds task records and their chunk lists in two SparseArrays keyed by task id, and every method
 * that touches them directly is synchronized on the cache. Readers get copies: getAll builds a new
 * list, getChunks copies the chunk list, and the tag and url queries filter a getAll snapshot, so
 * callers iterate without holding the lock. A chunk is identified by task id and index; addChunk
 * replaces one with the same index and appends otherwise. removeTask and clear drop records and
 * chunks together.
 */
package app.download.sdk.core.service.component;

import android.text.TextUtils;
import android.util.SparseArray;

import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.DownloadInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * In-memory records of tasks (DownloadInfo) and their chunks (CacheSegment), by task id.
 */
public class TaskCache {

    public final SparseArray<DownloadInfo> infos = new SparseArray<>();
    public final SparseArray<List<CacheSegment>> chunks = new SparseArray<>();

    public synchronized DownloadInfo getDownloadInfo(int id) {
        return infos.get(id);
    }

    public synchronized List<DownloadInfo> getAll() {
        List<DownloadInfo> list = new ArrayList<>();
        for (int i = 0; i < infos.size(); i++) {
            list.add(infos.valueAt(i));
        }
        return list;
    }

    /** True when the task is recorded and has succeeded. */
    public synchronized boolean isCompleted(int id) {
        DownloadInfo info = infos.get(id);
        // State -3 is the succeeded status; an unknown id gives false.
        return info != null && info.getState() == -3;
    }

    public synchronized boolean contains(int id) {
        return infos.get(id) != null;
    }

    public synchronized boolean hasTasks() {
        return infos.size() > 0;
    }

    public synchronized List<CacheSegment> getChunks(int id) {
        List<CacheSegment> list = chunks.get(id);
        // Only the list is copied; the CacheSegment objects in it are the ones the cache holds, so
        // changing one changes the cached chunk.
        return list == null ? null : new ArrayList<>(list);
    }

    /** Succeeded tasks with the tag. */
    public List<DownloadInfo> getCachedTasksByTag(String tag) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : getTasksByTag(tag)) {
            if (info.getState() == -3) {
                list.add(info);
            }
        }
        return list;
    }

    public List<DownloadInfo> getTasksByTag(String tag) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : getAll()) {
            // A null or empty tag matches no task and gives an empty list.
            if (!TextUtils.isEmpty(tag) && tag.equals(info.tag)) {
                list.add(info);
            }
        }
        return list;
    }

    public List<DownloadInfo> getCachedTasksByUrl(String url) {
        List<DownloadInfo> list = new ArrayList<>();
        for (DownloadInfo info : getAll()) {
            // Matches every recorded task with this url, whatever its state; a null or empty url
            // gives an empty list.
            if (!TextUtils.isEmpty(url) && url.equals(info.taskUrl)) {
                list.add(info);
            }
        }
        return list;
    }

    /** Replaces the given chunks (by index) and keeps the others. */
    public synchronized void updateChunks(int id, List<CacheSegment> segments) {
        if (segments == null) {
            return;
        }
        for (CacheSegment segment : segments) {
            // Each segment's id is overwritten with the given id, so a segment is always filed
            // under this task.
            segment.id = id;
            addChunk(segment);
        }
    }

    public synchronized void setChunks(int id, List<CacheSegment> segments) {
        // Dropping the old list first makes the new segments the whole chunk list instead of
        // merging into it.
        chunks.remove(id);
        updateChunks(id, segments);
    }

    public synchronized void addChunk(CacheSegment segment) {
        if (segment == null) {
            return;
        }
        List<CacheSegment> list = chunks.get(segment.id);
        if (list == null) {
            list = new ArrayList<>();
            chunks.put(segment.id, list);
        }
        // Example: chunks with indices 0 and 1 are stored; a segment with index 1 replaces the
        // stored one, and one with index 2 is appended.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).index == segment.index) {
                list.set(i, segment);
                return;
            }
        }
        list.add(segment);
    }

    public synchronized CacheSegment getChunk(int id, int index) {
        List<CacheSegment> list = chunks.get(id);
        if (list != null) {
            for (CacheSegment segment : list) {
                if (segment.index == index) {
                    return segment;
                }
            }
        }
        return null;
    }

    /** Sets a chunk's length: its end becomes start + length. */
    public synchronized void setChunkLength(int id, int index, long length) {
        CacheSegment segment = getChunk(id, index);
        if (segment != null) {
            // Example: startOffset 100 and length 50 give endOffset 150.
            segment.endOffset = segment.startOffset + length;
        }
    }

    /** Sets a chunk's range. */
    public synchronized void setChunkRange(int id, int index, int start, int end) {
        CacheSegment segment = getChunk(id, index);
        if (segment != null) {
            segment.startOffset = start;
            segment.endOffset = end;
        }
    }

    /** Sets a chunk's current offset. */
    public synchronized void setChunkOffset(int id, int index, int start, long current) {
        CacheSegment segment = getChunk(id, index);
        if (segment != null) {
            segment.currentOffset = current;
        }
    }

    public synchronized void addTask(DownloadInfo info) {
        if (info != null) {
            // Keyed by getId(), so a second record with the same id replaces the first; null is
            // ignored.
            infos.put(info.getId(), info);
        }
    }

    public synchronized void removeTask(int id) {
        // The chunk list goes too, so a later task under the same id starts with no chunks.
        infos.remove(id);
        chunks.remove(id);
    }

    public synchronized boolean updateTask(DownloadInfo info) {
        if (info == null) {
            return false;
        }
        infos.put(info.getId(), info);
        return true;
    }

    public synchronized void clear() {
        infos.clear();
        chunks.clear();
    }
}
