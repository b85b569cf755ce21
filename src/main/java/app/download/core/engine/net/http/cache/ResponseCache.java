/*
 * Process-wide store of responses by URL, reached through Holder.instance, which is created when
 * Holder is first used. Both take methods remove the URL's entry under the map's lock before
 * checking it, so at most one caller receives a given entry. takeEntry then checks task keys,
 * waits for an unfinished load, and rejects stale or non-2xx entries, closing anything it rejects;
 * putEntry adds or replaces the entry for a URL.
 */
package app.download.core.engine.net.http.cache;

import char_.long_.do_.int_.if_.download.TaskKey;
import ipc.kotlin.CacheUtilsKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ResponseCache {
    public final Map<String, CacheEntry> entries;
    public final Map<String, EmptyResponse> fallbackEntries;

    public static final class Holder {
        public static final ResponseCache instance = new ResponseCache();
    }

    private ResponseCache() {
        this.entries = new HashMap();
        this.fallbackEntries = new LinkedHashMap(3);
    }

    public EmptyResponse takeFallback(String url, List<TaskKey> filters) {
        EmptyResponse entry;
        synchronized (this.fallbackEntries) {
            entry = this.fallbackEntries.remove(url);
        }
        if (entry != null && CacheUtilsKt.taskKeysMatch(null, filters)) {
            // a fallback entry carries no task keys and no load to wait for, so a match hands it back
            return entry;
        }
        return null;
    }

    public CacheEntry takeEntry(String url, List<TaskKey> filters) {
        CacheEntry entry;
        synchronized (this.entries) {
            entry = (CacheEntry) this.entries.remove(url);
        }
        // A key mismatch still costs the entry: it has already been removed, so it is closed here.
        if (entry == null || !CacheUtilsKt.taskKeysMatch(entry.filters, filters)) {
            if (entry != null) {
                try {
                    entry.close();
                } catch (Throwable ignored) {
                }
            }
            return null;
        }
        try {
            // An interrupt ends the wait early; the check below then rejects the entry if its load
            // had not yet set successful.
            entry.awaitCompletion();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!entry.isFresh() || !entry.successful) {
            try {
                entry.close();
            } catch (Throwable ignored) {
            }
            return null;
        }
        return entry;
    }

    public void putEntry(String url, CacheEntry entry) {
        synchronized (this.entries) {
            this.entries.put(url, entry);
        }
    }
}
