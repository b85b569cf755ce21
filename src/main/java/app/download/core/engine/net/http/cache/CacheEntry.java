/*
 * Holds the result of one header request for a URL so it can be reused: the status code, the fetch
 * time, a 2xx success flag and a copy of the headers named in cacheHeaderNames. load makes the
 * request through DownloadComponentManager.requestHeadWithRetry and then, under lock, records
 * these values, clears inFlight and wakes threads blocked in awaitCompletion. getHeader reads the
 * copied map once it exists and falls back to the live delegate before then. isFresh compares the
 * fetch age with CacheConfig.entryMaxAgeMs.
 */
package app.download.core.engine.net.http.cache;

import app.download.aidl.DownloadComponentManager;
import char_.long_.do_.int_.if_.download.TaskKey;
import app.download.core.engine.net.http.HttpResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CacheEntry implements HttpResponse {
    /**
     * The only headers copied into headers; a name the response lacks is still stored, with
     * whatever value getHeader returned for it.
     */
    public static final ArrayList<String> cacheHeaderNames;
    public boolean successful;
    public boolean inFlight;
    public HttpResponse delegate;
    public int statusCode;
    public long fetchedAt;
    /**
     * Stays null until load gets a non-null delegate; once set, load returns at once and
     * awaitCompletion no longer waits.
     */
    public Map<String, String> headers = null;
    /**
     * Monitor that awaitCompletion waits on and load notifies when it ends.
     */
    public final Object lock;
    public final String url;
    public List<TaskKey> filters;

    static {
        cacheHeaderNames = new ArrayList(6);
        cacheHeaderNames.add("Content-Length");
        cacheHeaderNames.add("Content-Range");
        cacheHeaderNames.add("Transfer-Encoding");
        cacheHeaderNames.add("Accept-Ranges");
        cacheHeaderNames.add("Etag");
        cacheHeaderNames.add("Content-Disposition");
    }

    public CacheEntry(String url, List<TaskKey> filters, long timeoutMs) {
        this.lock = new Object();
        this.url = url;
        this.filters = filters;
    }

    public void load() {
        if (this.headers != null) {
            return;
        }
        try {
            this.inFlight = true;
            this.delegate = DownloadComponentManager.requestHeadWithRetry(this.url, this.filters, 0, false, null);
        } finally {
            // Runs even when the request throws, so inFlight is cleared and waiters are woken for
            // a failed load too.
            synchronized (this.lock) {
                if (this.delegate != null) {
                    HashMap<String, String> map = new HashMap<>();
                    this.headers = map;
                    copyHeaders(this.delegate, map);
                    this.statusCode = this.delegate.getStatusCode();
                    this.fetchedAt = System.currentTimeMillis();
                    int code = this.statusCode;
                    // Example: 206 gives true, while 304 or 404 gives false.
                    this.successful = code >= 200 && code < 300;
                }
                this.inFlight = false;
                this.lock.notifyAll();
            }
        }
    }

    @Override
    public String getHeader(String headerName) {
        Map<String, String> headers = this.headers;
        if (headers != null) {
            return headers.get(headerName);
        }
        HttpResponse delegate = this.delegate;
        if (delegate != null) {
            return delegate.getHeader(headerName);
        }
        return null;
    }

    @Override
    public int getStatusCode() {
        return this.statusCode;
    }

    @Override
    public void close() {
        HttpResponse delegate = this.delegate;
        if (delegate != null) {
            delegate.close();
        }
    }

    public void awaitCompletion() throws InterruptedException {
        synchronized (this.lock) {
            // Waits only while a load is running and no headers exist yet; a finished or
            // never-started entry returns at once.
            if (this.inFlight && this.headers == null) {
                this.lock.wait();
            }
        }
    }

    public final void copyHeaders(HttpResponse src, Map<String, String> dest) {
        if (src != null && dest != null) {
            for (String headerName : cacheHeaderNames) {
                dest.put(headerName, src.getHeader(headerName));
            }
        }
    }

    public boolean isFresh() {
        // Example: with a max age of 60000 ms, an entry fetched 59 s ago is fresh and one fetched
        // 61 s ago is not; a load that got no response leaves fetchedAt at 0, so its age is the
        // full current time.
        return System.currentTimeMillis() - this.fetchedAt < CacheConfig.entryMaxAgeMs;
    }
}
