/*
 * Runs Robolectric tests of the download client against the independent-process download service,
 * and of the data types that cross its binder. setUp resets the engine, creates the service and
 * registers the service's binder with the shadow application, so a client's bindService reaches
 * that same binder. A fresh FileServer serves the file for each test, and tearDown stops it. The
 * bound test and the parcel test both run downloadThrough and differ only in how calls reach the
 * service. The remaining tests round-trip a TaskRegistry through the bridge, DownloadInfo and
 * CacheSegment through a Parcel, and calls through the record-store AIDL stub and proxy pair.
 */
package cn.lloyd.savage.download;

import android.app.Application;
import android.content.ComponentName;
import android.os.IBinder;
import android.os.Parcel;

import app.download.aidl.DownloadAidlInterface;
import app.download.sdk.core.engine.impl.DownloadServiceHolderImpl;
import app.download.service.handler.DownloadServiceProxy;
import app.download.service.handler.ProcessDownloadClient;
import app.download.service.remote.ipc.ChannelTypes.ChannelType;
import char_.long_.do_.int_.if_.download.CacheSegment;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.TaskRegistry;

import com.ss.android.socialbase.downloader.downloader.IndependentProcessDownloadService;

import downloader.db.Callback;
import downloader.db.ISqlDownloadCacheAidl;

import ipc.kotlin.BridgeUtilsKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static cn.lloyd.savage.download.FileServer.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadIpcTest {
    /**
     * A new server is created for every test and stopped in tearDown, so no test sees another
     * test's request counters or last Range header.
     */
    FileServer server;
    Application app;
    /**
     * The binder returned by the service's onBind; the bound test reaches it through bindService,
     * and the parcel test wraps it in an AIDL proxy directly.
     */
    IBinder binder;

    @Before
    public void setUp() throws Exception {
        server = new FileServer();
        app = RuntimeEnvironment.getApplication();
        // The engine is reset before the service is built, so the service created on the next line
        // starts from that reset state.
        DownloadEngineTest.resetEngine(app);
        binder = Robolectric.buildService(IndependentProcessDownloadService.class).create().get().onBind(null);
        // Maps the service's component to this binder, so a bindService call for it connects to
        // the binder already in hand; the connection arrives through the main looper, which await
        // keeps running.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IndependentProcessDownloadService.class), binder);
    }

    @After
    public void tearDown() {
        // A delay of 0 ends exchanges still in progress at once instead of waiting for them.
        server.server.stop(0);
    }

    /** Registers and enqueues a task through the client; checks listener and lookups. */
    void downloadThrough(ProcessDownloadClient client, String name) throws Exception {
        // Both download tests fetch the same 300 KiB file (307200 bytes); only the file name given
        // to the task differs.
        String url = server.url("/file.bin");
        TaskRegistry registry = DownloadEngineTest.task(url, name);
        int id = registry.downloadInfo.getId();
        // The registry is registered with the client before enqueueTask, so the task id is already
        // known when it is enqueued.
        client.registerCallback(registry);
        EventListener listener = new EventListener();
        client.enqueueTask(id, 0, listener, ChannelType.MAIN, false);
        // Success can arrive on download threads or through the main looper, so the check is
        // polled for up to about 10 s rather than asserted once.
        assertTrue(await(() -> listener.has("success")));
        assertTrue(listener.has("progress"));
        assertEquals(-3, client.getTaskStatus(id));
        // The total must equal the whole file, 307200 bytes, which shows the size from the server
        // reached the client unchanged.
        assertEquals(server.data.length, client.getTaskTotalBytes(id));
        assertEquals(url, client.getTaskInfo(id).taskUrl);
        // The URL lookup must return the task registered above with its file name intact,
        // whichever path the call took.
        assertEquals(name, client.getTasksByUrl(url).get(0).fileName);
        assertTrue(client.isTaskCompleted(id));
        assertFalse(client.isTaskRunning(id));
    }

    @Test
    public void boundClientDownloadsThroughTheService() throws Exception {
        ProcessDownloadClient client = new ProcessDownloadClient();
        client.bindService(0);
        // The connection is delivered only when the main looper runs, so isServiceConnected is
        // polled through await rather than checked right after bindService.
        assertTrue(await(client::isServiceConnected));
        downloadThrough(client, "bound.bin");
    }

    @Test
    public void callsThroughParcelsGiveTheSameResults() throws Exception {
        ProcessDownloadClient client = new ProcessDownloadClient();
        // Wraps the raw binder in the generated proxy, so every call is written into a Parcel and
        // read back by the service's stub instead of reaching a local object.
        DownloadAidlInterface parcels = new DownloadAidlInterface.DownloadAidlStub.DownloadAidlProxy(binder);
        // Both the client's own field and its service holder are pointed at the proxy, so calls
        // made through either path are marshalled.
        client.remoteService = parcels;
        ((DownloadServiceHolderImpl) client.serviceHolder).remote = parcels;
        downloadThrough(client, "parcel.bin");
    }

    @Test
    public void unboundClientFallsBackToTheLocalService() {
        ProcessDownloadClient client = new ProcessDownloadClient();
        TaskRegistry registry = DownloadEngineTest.task(server.url("/file.bin"), "local.bin");
        int id = registry.downloadInfo.getId();
        // The task is restored through a DownloadServiceProxy and not through the client; the
        // never-bound client must still find it.
        new DownloadServiceProxy(true).restoreTask(registry);
        assertFalse(client.isServiceConnected());
        // assertSame, not assertEquals: the client must return the very object that was restored,
        // not a copy made on the way.
        assertSame(registry.downloadInfo, client.getTaskInfo(id));
        assertEquals(1, client.getTasksByUrl(server.url("/file.bin")).size());
        assertFalse(client.hasRunningTasks());
        assertFalse(client.isTaskDownloading(id));
        // After deleteTask, the lookup on the next line must give null, so the local path really
        // removes the task.
        client.deleteTask(id);
        assertNull(client.getTaskInfo(id));
    }

    @Test
    public void registryKeepsItsListenersPerChannelAcrossTheBinder() throws Exception {
        TaskRegistry registry = DownloadEngineTest.task(server.url("/file.bin"), "r.bin");
        EventListener main = new EventListener();
        EventListener sub = new EventListener();
        EventListener notification = new EventListener();
        // One listener per channel, under session ids 1, 2 and 3, so a callback arriving on the
        // wrong channel would show up as an extra event.
        registry.putMainTask(1, main).putSubTask(2, sub).putNotificationTask(3, notification);
        // Converts the registry to its remote form and back; assertSame then requires the same
        // DownloadInfo instance, not a copy.
        TaskRegistry back = BridgeUtilsKt.toInfo(BridgeUtilsKt.toRemote(registry));
        assertSame(registry.downloadInfo, back.downloadInfo);
        for (ChannelType type : ChannelType.values()) {
            // After the round trip every channel type must still hold exactly one task.
            assertEquals(1, back.getTaskCount(type));
        }
        // The SUB event is checked without await, so its delivery must already have happened when
        // onFinished returns.
        back.getTask(ChannelType.SUB, 0).onFinished(registry.downloadInfo);
        assertTrue(sub.has("success"));
        back.getTask(ChannelType.MAIN, 0).onPaused(registry.downloadInfo);
        back.getTask(ChannelType.NOTIFICATION, 0).onCancelled(registry.downloadInfo);
        // The MAIN and NOTIFICATION events are polled through await, so they may be delivered
        // later through the main looper.
        assertTrue(await(() -> main.has("paused") && notification.has("canceled")));
        // Each listener must have exactly one event, so no callback reached more than one channel.
        assertTrue(main.events.size() == 1 && notification.events.size() == 1 && sub.events.size() == 1);
    }

    @Test
    public void removingAnOlderSessionKeepsTheChannelsNewerTask() {
        TaskRegistry registry = DownloadEngineTest.task(server.url("/file.bin"), "s.bin");
        EventListener older = new EventListener();
        EventListener newer = new EventListener();
        // Two sessions on the MAIN channel: 1 with the older listener, then 2 with the newer one.
        registry.putMainTask(1, older).putMainTask(2, newer);
        // Removing session 1 must leave session 2's listener as the channel's entry, as its only
        // task and as the only counted task.
        registry.removeTask(1, older, ChannelType.MAIN, false);
        assertSame(newer, registry.taskMap.get(ChannelType.MAIN));
        assertSame(newer, registry.getTask(ChannelType.MAIN, 0));
        assertEquals(1, registry.getTaskCount(ChannelType.MAIN));
    }

    @Test
    public void downloadInfoAndCacheSegmentSurviveAParcel() {
        DownloadInfo info = DownloadEngineTest.task("http://127.0.0.1/x", "x.bin").downloadInfo;
        info.appName = "app";
        info.chunkCount = 2;
        info.totalSize = 99;
        info.downloadedBytes = 42;
        info.status = -2;
        info.errorCode = 404;
        info.errorMessage = "gone";
        info.showNotification = false;
        info.pendingRetry = true;
        Parcel parcel = Parcel.obtain();
        // Both objects go into one Parcel back to back and must be read back in the same order.
        info.writeToParcel(parcel, 1);
        new CacheSegment(info.getId(), 1, 10, 20, 30).writeToParcel(parcel, 0);
        // Rewinds to the start; without this the reads would begin at the end of the written data.
        parcel.setDataPosition(0);
        DownloadInfo copy = DownloadInfo.CREATOR.createFromParcel(parcel);
        CacheSegment segment = CacheSegment.CREATOR.createFromParcel(parcel);
        // The two lists pair fields by position; for example, chunkCount 2 is checked against
        // copy.chunkCount, totalSize 99 against copy.totalSize and downloadedBytes 42 against
        // getDownloadedSize().
        assertEquals(List.of(info.getId(), info.taskUrl, info.taskName, info.tag, info.savePath, info.fileName, info.appName, 2, 99L, 42L, -2, 404, "gone", false, true),
                List.of(copy.getId(), copy.taskUrl, copy.taskName, copy.tag, copy.savePath, copy.fileName, copy.appName, copy.chunkCount, copy.totalSize, copy.getDownloadedSize(), copy.getState(), copy.getErrorCode(), copy.errorMessage, copy.canShowNotification(), copy.pendingRetry));
        // The constructor arguments (id, 1, 10, 20, 30) must come back as id, index 1, startOffset
        // 10, currentOffset 20 and endOffset 30.
        assertEquals(List.of(info.getId(), 1, 10L, 20L, 30L), List.of(segment.id, segment.index, segment.startOffset, segment.currentOffset, segment.endOffset));
    }

    @Test
    public void recordStoreContractCarriesCallsAndResults() throws Exception {
        List<Object> calls = new ArrayList<>();
        DownloadInfo record = DownloadEngineTest.task("http://127.0.0.1/y", "y.bin").downloadInfo;
        // Overrides only the five methods under test; each one that changes state appends to
        // calls, so both the arguments and the order of calls can be checked.
        ISqlDownloadCacheAidl.Stub store = new RecordStore() {
            @Override public DownloadInfo getRecord(int id) { return id == record.getId() ? record : null; }
            @Override public List<CacheSegment> querySegments(int id) { return Collections.singletonList(new CacheSegment(id, 0, 0, 5, 9)); }
            @Override public boolean saveRecord(DownloadInfo info) { calls.add(info.fileName); return true; }
            @Override public void updateStatus(int id, int index, int status, int errorCode) { calls.add(List.of(id, index, status, errorCode)); }
            @Override public void registerCallback(Callback callback) { calls.add(callback != null); }
        };
        // The proxy wraps the stub itself, so each call is marshalled through transact and Parcels
        // inside the same process.
        ISqlDownloadCacheAidl proxy = new ISqlDownloadCacheAidl.Stub.Proxy(store);
        assertEquals("y.bin", proxy.getRecord(record.getId()).fileName);
        // Any id other than the record's id gives null, so this check relies on the record's id
        // not being 1.
        assertNull(proxy.getRecord(1));
        // The stub builds the segment (7, 0, 0, 5, 9) for id 7, so currentOffset comes back as 5.
        assertEquals(5L, proxy.querySegments(7).get(0).currentOffset);
        assertTrue(proxy.saveRecord(record));
        proxy.updateStatus(1, 2, -3, 0);
        // A non-null callback must arrive as non-null after marshalling, which the stub records as
        // true.
        proxy.registerCallback(new Callback.Stub() { });
        // getRecord and querySegments append nothing, so the list holds only saveRecord's file
        // name, the four updateStatus arguments and the callback flag, in call order.
        assertEquals(List.of("y.bin", List.of(1, 2, -3, 0), true), calls);
    }

    /** A record store that holds nothing; tests override what they check. */
    static class RecordStore extends ISqlDownloadCacheAidl.Stub {
        @Override public DownloadInfo findRecord(int id) { return null; }
        @Override public DownloadInfo findRecordByTime(int id, long time) { return null; }
        @Override public void flush() { }
        @Override public DownloadInfo getLastRecord(int id) { return null; }
        @Override public DownloadInfo getLastRecordByTime(int id, long time) { return null; }
        @Override public List<DownloadInfo> queryAllByGroup(String group) { return null; }
        @Override public List<DownloadInfo> queryAllByKey(String key) { return null; }
        @Override public List<DownloadInfo> queryAllByName(String name) { return null; }
        @Override public List<DownloadInfo> queryAllByTag(String tag) { return null; }
        @Override public boolean checkRecord(int id) { return false; }
        @Override public boolean deleteRecord(int id) { return false; }
        @Override public void clearAll() { }
        @Override public boolean hasRecord(int id) { return false; }
        @Override public void insertSegment(CacheSegment segment) { }
        @Override public void replaceSegments(int id, List<CacheSegment> segments) { }
        @Override public void registerCallback(Callback callback) { }
        @Override public boolean saveRecord(DownloadInfo info) { return false; }
        @Override public DownloadInfo queryRecordByTime(int id, long time) { return null; }
        @Override public DownloadInfo getRecordByIdAndTime(int id, long time) { return null; }
        @Override public DownloadInfo getRecordByTime(int id, long time) { return null; }
        @Override public DownloadInfo getRecordByKey(int id, long time, String name, String group) { return null; }
        @Override public DownloadInfo getRecordById(int id) { return null; }
        @Override public List<CacheSegment> querySegments(int id) { return null; }
        @Override public void updateRecord(DownloadInfo info) { }
        @Override public void updateSegment(CacheSegment segment) { }
        @Override public void updateSize(int id, int index, int canResume, long size) { }
        @Override public void updateStatus(int id, int index, int status, int errorCode) { }
        @Override public void updateTime(int id, int index, long time) { }
        @Override public void removeRecord(int id) { }
        @Override public DownloadInfo getRecord(int id) { return null; }
        @Override public DownloadInfo queryRecord(int id, int index) { return null; }
        @Override public boolean isReady() { return false; }
        @Override public boolean isAvailable() { return false; }
        @Override public DownloadInfo peekRecord(int id) { return null; }
        @Override public void insertSegments(int id, List<CacheSegment> segments) { }
    }
}
