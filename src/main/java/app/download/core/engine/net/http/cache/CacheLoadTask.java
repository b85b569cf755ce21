/*
 * Finds response headers for one URL and passes them to the callback, reusing an entry from
 * ResponseCache when one is usable and otherwise loading a new CacheEntry on this thread. A newly
 * loaded entry is stored in the cache only if its status was 2xx. The callback is cast to
 * ResponseListener and gets onHeaders with the header map, or null when the URL is empty or the
 * load gets no response or throws.
 */
package app.download.core.engine.net.http.cache;

import android.text.TextUtils;

import app.download.task.ResponseListener;
import char_.long_.do_.int_.if_.download.TaskKey;
import app.download.core.engine.net.http.ResponseCallback;
import ipc.kotlin.CacheUtilsKt;

import java.util.List;
import java.util.Map;

public final class CacheLoadTask implements Runnable {
    public final String url;
    public final ResponseCallback callback;

    public CacheLoadTask(String url, ResponseCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        CacheEntry cacheEntry = null;
        // A null or empty URL skips the cache and reports null headers straight away.
        if (TextUtils.isEmpty(this.url)) {
            if (this.callback != null) {
                ((ResponseListener) this.callback).onHeaders(null);
            }
            return;
        }
        try {
            // takeEntry compares these keys with the cached entry's keys, and a new entry stores
            // them.
            List<TaskKey> filters = CacheUtilsKt.buildTaskKeys(null, null, 0L, 0L);
            ResponseCache cache = ResponseCache.Holder.instance;
            // Read without the map's lock, only to decide whether calling takeEntry is worthwhile;
            // takeEntry removes the entry and repeats the checks.
            CacheEntry cached = cache.entries.get(this.url);
            boolean canRead = false;
            if (cached != null) {
                // an entry still loading is waited for by takeEntry
                canRead = cached.inFlight || (cached.isFresh() && cached.successful);
            }
            if (canRead) {
                cacheEntry = cache.takeEntry(this.url, filters);
            }
            // Reached when nothing was cached or takeEntry rejected the entry.
            if (cacheEntry == null) {
                CacheEntry loaded = new CacheEntry(this.url, filters, 0L);
                cacheEntry = loaded;
                loaded.load();
                // Failed loads are not cached, so the next run for this URL requests again.
                if (loaded.successful) {
                    cache.putEntry(this.url, loaded);
                }
            }
            Map<String, String> responseHeaders = cacheEntry.headers;
            if (this.callback != null) {
                ((ResponseListener) this.callback).onHeaders(responseHeaders);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // A failed HEAD still calls the callback, with null headers.
            if (this.callback != null) {
                ((ResponseListener) this.callback).onHeaders(null);
            }
        } finally {
            // The copied header map stays readable after close, since getHeader prefers it to the
            // delegate; errors from closing are ignored.
            if (cacheEntry != null) {
                try {
                    cacheEntry.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
