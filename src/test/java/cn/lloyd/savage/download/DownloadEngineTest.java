/*
 * Robolectric tests of the download engine against a local FileServer. Before each test a server
 * is started, DownloadComponentManager's static state is cleared and initialised again, and a new
 * DownloadServiceProxy is made. Tasks wrap a DownloadInfo that saves into the cache directory;
 * they are registered and enqueued with an EventListener that records event names. Downloads
 * finish on other threads, so every check first waits with FileServer.await and asserts that it
 * returned true. The tests cover service start and id derivation, success, queries, a 404 failure,
 * pause and resume with Range, cancel, and CacheLoadTask's cached HEAD answers with ResponseCache
 * fallbacks.
 */
package cn.lloyd.savage.download;

import android.app.Application;
import android.content.ComponentName;

import app.download.aidl.DownloadComponentManager;
import app.download.core.engine.net.http.HttpResponse;
import app.download.core.engine.net.http.ResponseCallback;
import app.download.core.engine.net.http.cache.CacheLoadTask;
import app.download.core.engine.net.http.cache.EmptyResponse;
import app.download.core.engine.net.http.cache.ResponseCache;
import app.download.sdk.core.engine.aidl.DownloadConfig;
import app.download.service.handler.DownloadServiceProxy;
import app.download.service.remote.ipc.ChannelTypes.ChannelType;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.TaskRegistry;

import com.ss.android.socialbase.downloader.impls.DownloadHandleService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static cn.lloyd.savage.download.FileServer.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadEngineTest {
    FileServer server;
    Application app;
    DownloadServiceProxy service;

    /** Resets the engine's process-wide state, which outlives a Robolectric application. */
    static void resetEngine(Application app) {
        // The flags and stores go back to null or false and the listener list is emptied, so init
        // sets things up as on a first start.
        DownloadComponentManager.appContext = null;
        DownloadComponentManager.initialized = false;
        DownloadComponentManager.receiverRegistered = false;
        DownloadComponentManager.serviceStarted = false;
        DownloadComponentManager.taskManager = null;
        DownloadComponentManager.downloadStore = null;
        DownloadComponentManager.downloadConfig = null;
        DownloadComponentManager.listeners.clear();
        DownloadComponentManager.init(new DownloadConfig(app));
    }

    @Before
    public void setUp() throws Exception {
        server = new FileServer();
        app = RuntimeEnvironment.getApplication();
        resetEngine(app);
        service = new DownloadServiceProxy(true);
    }

    @After
    public void tearDown() {
        server.server.stop(0);
    }

    static TaskRegistry task(String url, String name) {
        DownloadInfo info = new DownloadInfo();
        info.taskUrl = url;
        // Every task saves into the cache directory, which is also where the tests read files and
        // the path they pass to lookups.
        info.savePath = RuntimeEnvironment.getApplication().getCacheDir().getPath();
        info.fileName = name;
        info.taskName = name;
        // The tag is built from the name, so findTasksByTag finds exactly one task in the query
        // test.
        info.tag = "tag-" + name;
        return new TaskRegistry(info);
    }

    /** Registers the task and enqueues it with a MAIN listener. */
    EventListener enqueue(TaskRegistry registry) {
        EventListener listener = new EventListener();
        // enqueueTask gets only the id, so the task has to be registered first.
        service.restoreTask(registry);
        service.enqueueTask(registry.downloadInfo.getId(), 0, listener, ChannelType.MAIN, false);
        return listener;
    }

    @Test
    public void initStartsHandleServiceAndDerivesIdsFromUrlAndPath() throws Exception {
        // The handle service is started off the test thread, so the test waits until a started
        // service is recorded before it reads it.
        assertTrue(await(() -> shadowOf(app).peekNextStartedService() != null));
        assertEquals(new ComponentName(app, DownloadHandleService.class), shadowOf(app).getNextStartedService().getComponent());
        // The same URL and path give the same id, and a different path gives a different one.
        // computeTaskId must agree with queryCount.
        int id = DownloadComponentManager.queryCount("http://a/x", "/p");
        assertEquals(id, DownloadComponentManager.queryCount("http://a/x", "/p"));
        assertNotEquals(id, DownloadComponentManager.queryCount("http://a/x", "/q"));
        assertEquals(id, service.computeTaskId("http://a/x", "/p"));
    }

    @Test
    public void enqueuedTaskWritesFileAndReportsStartProgressSuccess() throws Exception {
        TaskRegistry registry = task(server.url("/file.bin"), "a.bin");
        EventListener listener = enqueue(registry);
        assertTrue(await(() -> listener.has("success")));
        assertArrayEquals(server.data, Files.readAllBytes(new File(app.getCacheDir(), "a.bin").toPath()));
        // The event list starts with "start", and "progress" is the last event before "success".
        assertEquals("start", listener.events.get(0));
        assertEquals("progress", listener.events.get(listener.events.size() - 2));
        assertEquals("success", listener.events.get(listener.events.size() - 1));
    }

    @Test
    public void queriesReturnTheTaskAndGlobalListenersHearTheResult() throws Exception {
        List<int[]> results = new ArrayList<>();
        service.addGlobalListener((code, id) -> results.add(new int[]{code, id}));
        TaskRegistry registry = task(server.url("/file.bin"), "q.bin");
        EventListener listener = enqueue(registry);
        assertTrue(await(() -> listener.has("success")));
        int id = registry.downloadInfo.getId();
        // After a success the status is -3. The global listener's last call carries that same code
        // together with the task id.
        assertEquals(-3, service.getTaskStatus(id));
        assertEquals(server.data.length, service.getTotalBytes(id));
        assertEquals(server.data.length, service.getTaskById(id).totalSize);
        assertEquals(1, service.getTaskTotalCount(id));
        // getTaskByKey must return the very DownloadInfo instance the registry holds, found by URL
        // plus save path.
        assertSame(registry.downloadInfo, service.getTaskByKey(server.url("/file.bin"), app.getCacheDir().getPath()));
        assertEquals(1, service.getTasksByUrl(server.url("/file.bin")).size());
        assertEquals(1, service.findTasksByTag("tag-q.bin").size());
        assertFalse(service.isTaskRunning(id));
        assertEquals(-3, results.get(results.size() - 1)[0]);
        assertEquals(id, results.get(results.size() - 1)[1]);
    }

    @Test
    public void missingFileEndsInFailureWithTheHttpError() throws Exception {
        TaskRegistry registry = task(server.url("/missing"), "m.bin");
        EventListener listener = enqueue(registry);
        assertTrue(await(() -> listener.has("failure")));
        // listener.error carries the server's 404 status, and the task's status afterwards is -1.
        assertEquals(404, listener.error.code);
        assertEquals(-1, service.getTaskStatus(registry.downloadInfo.getId()));
    }

    @Test
    public void pausedTaskResumesWithRangeAndEndsWithTheRightBytes() throws Exception {
        // /slow.bin is used so the transfer is still running when stop is called.
        TaskRegistry registry = task(server.url("/slow.bin"), "p.bin");
        int id = registry.downloadInfo.getId();
        EventListener listener = enqueue(registry);
        assertTrue(await(() -> listener.has("progress")));
        service.stopTask(id);
        // The event list serves as the failure message, so a timeout shows what did arrive.
        assertTrue(listener.events.toString(), await(() -> listener.has("paused")));
        long partial = new File(app.getCacheDir(), "p.bin").length();
        // A size strictly between 0 and the full length shows the pause happened mid-file.
        assertTrue(partial > 0 && partial < server.data.length);
        assertTrue(service.isTaskResumable(id));
        service.resumeTask(id);
        assertTrue(await(() -> listener.has("success")));
        // Resume asks for bytes from the partial size onward, e.g. 4096 bytes on disk gives
        // "bytes=4096-". The full file matching afterwards shows the rest was appended to the part
        // already saved.
        assertEquals("bytes=" + partial + "-", server.lastRange);
        assertArrayEquals(server.data, Files.readAllBytes(new File(app.getCacheDir(), "p.bin").toPath()));
    }

    @Test
    public void cancelCallsOnCanceledAndRemovesTaskAndFile() throws Exception {
        TaskRegistry registry = task(server.url("/slow.bin"), "c.bin");
        int id = registry.downloadInfo.getId();
        EventListener listener = enqueue(registry);
        assertTrue(await(() -> listener.has("progress")));
        service.cancelTask(id, true);
        assertTrue(await(() -> listener.has("canceled")));
        // The short sleep gives the engine time to remove the task and the file after onCanceled
        // has been called.
        Thread.sleep(100);
        assertNull(service.getTaskById(id));
        assertFalse(new File(app.getCacheDir(), "c.bin").exists());
        assertFalse(listener.has("success"));
    }

    /**
     * Records the last header map and how many times onHeaders ran. The count shows the callback
     * fired even when the map is null.
     */
    static class Headers implements ResponseCallback {
        Map<String, String> headers;
        int calls;

        @Override
        public void onHeaders(Map<String, String> headers) {
            this.headers = headers;
            calls++;
        }
    }

    @Test
    public void headCacheAnswersContentLengthAndServesSecondLoadFromCache() {
        Headers first = new Headers();
        Headers second = new Headers();
        // The second load of the same URL comes from the cache, so the server sees only one HEAD
        // request and both maps are equal.
        new CacheLoadTask(server.url("/head.bin"), first).run();
        new CacheLoadTask(server.url("/head.bin"), second).run();
        assertEquals(String.valueOf(server.data.length), first.headers.get("Content-Length"));
        assertEquals("bytes", first.headers.get("Accept-Ranges"));
        assertEquals(first.headers, second.headers);
        assertEquals(1, server.heads.get());
    }

    @Test
    public void failedHeadStillAnswersAndAFallbackEntryIsHandedBackOnce() throws Exception {
        int closedPort;
        // Binds port 0 to get a free port and closes it at once, so nothing listens there and the
        // HEAD request cannot connect.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Headers failed = new Headers();
        new CacheLoadTask("http://127.0.0.1:" + closedPort + "/head.bin", failed).run();
        // The callback still runs exactly once, with null headers.
        assertEquals(1, failed.calls);
        assertNull(failed.headers);

        EmptyResponse fallback = new EmptyResponse();
        ResponseCache.Holder.instance.fallbackEntries.put(server.url("/fallback.bin"), fallback);
        // takeFallback hands back the stored entry once and removes it, so a second take for the
        // same URL gives null.
        assertSame(fallback, ResponseCache.Holder.instance.takeFallback(server.url("/fallback.bin"), null));
        assertNull(ResponseCache.Holder.instance.takeFallback(server.url("/fallback.bin"), null));
    }

    @Test
    public void injectedHttpServiceAnswersTheHeadRequestFirst() {
        List<String> asked = new ArrayList<>();
        // httpService is static, and when set it answers the HEAD request in place of the server,
        // so server.heads stays 0. The finally block clears it so later tests use the built-in
        // path.
        DownloadComponentManager.httpService = (url, headers) -> {
            asked.add(url);
            return new HttpResponse() {
                @Override public String getHeader(String name) { return "Content-Length".equals(name) ? "7" : null; }
                @Override public int getStatusCode() { return 200; }
                @Override public void close() { }
            };
        };
        try {
            Headers headers = new Headers();
            new CacheLoadTask(server.url("/injected.bin"), headers).run();
            assertEquals("7", headers.headers.get("Content-Length"));
            assertEquals(List.of(server.url("/injected.bin")), asked);
            assertEquals(0, server.heads.get());
        } finally {
            DownloadComponentManager.httpService = null;
        }
    }
}
