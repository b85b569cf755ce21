package cn.lloyd.savage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import app.core.callback.NoOpListener;
import app.core.callback.ResultCallback;
import app.core.event.DownloadEvent;
import app.core.media.player.api.session.ProgressInfo;
import app.core.media.player.api.session.QueueItem;
import app.download.TaskManager;
import app.download.lib.ad.AdDownloader;
import app.download.lib.core.api.model.DownloadModel;
import app.download.task.DownloadManager;
import app.download.task.DownloadTask;
import app.download.task.FailureNotifier;
import app.download.task.PermissionCallback;
import app.download.aidl.DownloadComponentManager;
import app.service.ipc.AppInstallRecorder;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import char_.long_.do_.int_.if_.download.TaskRegistry;

import com.bytedance.sdk.openadsdk.core.d.l;
import com.bytedance.sdk.openadsdk.downloadnew.a.b.b;
import com.bytedance.sdk.openadsdk.downloadnew.a.e;
import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;
import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;
import com.sun.net.httpserver.HttpServer;

import download.util.InstallCallbackHolder;
import download.util.UnknownSourceUtils;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sdk.download.base.app.util.install.InstallCheckTask;

@RunWith(RobolectricTestRunner.class)
public class AdDownloadTest {
    private HttpServer server;

    static class RecordingListener extends NoOpListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onStart() { calls.add("start"); }
        @Override public void onStateChanged(QueueItem item, ProgressInfo progress) { calls.add("state" + ((DownloadEvent) item).status + ":" + progress.percent); }
        @Override public void onComplete(QueueItem item) { calls.add("complete"); }
        @Override public void onFailed(QueueItem item, ProgressInfo progress) { calls.add("failed"); }
        @Override public void onProgress(QueueItem item) { calls.add("progress"); }
        @Override public void onStop(QueueItem item) { calls.add("stop"); }
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private String serve(byte[] body) throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "application/vnd.android.package-archive");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                for (int off = 0; off < body.length; off += body.length / 4) {
                    out.write(body, off, body.length / 4);
                    out.flush();
                    Thread.sleep(200);
                }
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(List<String> calls, String last) throws InterruptedException {
        for (int i = 0; i < 200 && !calls.contains(last); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    @Test
    public void adHandlerAsksThenDownloadsAndReportsStatus() throws Exception {
        byte[] body = new byte[64 * 1024];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }
        String url = serve(body);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        l meta = new l("ad-1", "Game", 4, 0, null);
        e handler = new e(activity, url, meta, "tag");
        handler.e();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("confirmation dialog", dialog);
        assertTrue(dialog.isShowing());
        assertEquals(null, TaskManager.getInstance().findTask(url).downloadInfo);
        RecordingListener listener = new RecordingListener();
        AdDownloader.getInstance().dispatcher.bindDownload(activity, 7, listener, b.a(url, "tag", meta, null).build());
        click(dialog, DialogInterface.BUTTON_POSITIVE);

        waitFor(listener.calls, "complete");
        DownloadTask task = TaskManager.getInstance().findTask(url);
        DownloadInfo info = task.downloadInfo;
        assertEquals(-3, info.getState());
        assertArrayEquals(body, Files.readAllBytes(new File(info.savePath, info.fileName).toPath()));
        String calls = listener.calls.toString();
        assertTrue(calls, calls.matches("\\[state1:\\d+, (state3:\\d+, )+complete]"));
    }

    @Test
    public void failureAndRefusedPermissionShowTheirTips() {
        Robolectric.buildActivity(Activity.class).setup();
        RecordingListener listener = new RecordingListener();
        AdDownloader.getInstance().dispatcher.bindDownload(RuntimeEnvironment.getApplication(), 1, listener,
                new DownloadModel(9L, "http://127.0.0.1:1/x.apk", "x", null));
        DownloadTask task = TaskManager.getInstance().findTask("http://127.0.0.1:1/x.apk");
        task.downloadInfo = new DownloadInfo();
        task.downloadInfo.notifyStatus(3);
        new FailureNotifier(AdDownloader.getInstance().dispatcher, task.url).run();
        assertEquals("下载失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(-4, task.downloadInfo.getState());
        assertEquals("[start]", listener.calls.toString());

        List<String> results = new ArrayList<>();
        DownloadManager manager = new DownloadManager();
        manager.setTaskId(5L);
        new PermissionCallback(manager, new ResultCallback() {
            @Override public void onSuccess() { results.add("ok"); }
            @Override public void onError(String message) { results.add(message); }
        }).onError("denied");
        assertEquals("您已禁止使用存储权限，请授权后再下载", ShadowToast.getTextOfLatestToast());
        assertEquals("[denied]", results.toString());
    }

    @Test
    public void unknownSourceGuideOpensSettingsOrGoesOnWithInstall() {
        Intent install = new Intent(Intent.ACTION_VIEW);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), JumpUnknownSourceActivity.class)
                .putExtra(JumpUnknownSourceActivity.EXTRA_INTENT, install)
                .putExtra(JumpUnknownSourceActivity.EXTRA_ID, 3)
                .putExtra(JumpUnknownSourceActivity.EXTRA_CONFIG, new JSONObject().toString());
        JumpUnknownSourceActivity skip = Robolectric.buildActivity(JumpUnknownSourceActivity.class, start).setup().get();
        assertTrue(skip.dialog.isShowing());
        click(skip.dialog, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(skip).getNextStartedActivity().getAction());
        assertTrue(skip.isFinishing());

        JumpUnknownSourceActivity allow = Robolectric.buildActivity(JumpUnknownSourceActivity.class, start).setup().get();
        click(allow.dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(allow).getNextStartedActivity().getAction());
        assertTrue(UnknownSourceUtils.waitingForPermission.containsKey(3));
        assertTrue(allow.isFinishing());
    }

    @Test
    public void installCheckParsesTheApkAndReportsResultOne() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        java.util.Properties config = new java.util.Properties();
        config.load(getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties"));
        File dir = context.getExternalFilesDir(null);
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), new File(dir, "app.apk").toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        DownloadInfo info = new DownloadInfo();
        info.taskUrl = "http://127.0.0.1:1/app.apk";
        info.savePath = dir.getAbsolutePath();
        info.fileName = "app.apk";
        info.appName = "Shown";
        List<String> recorded = new ArrayList<>();
        TaskRegistry registry = new TaskRegistry(info);
        registry.installRecorder = new AppInstallRecorder() {
            @Override public String getPackageName() { return null; }
            @Override public boolean check(boolean forceRefresh) { return false; }
            @Override public void update(int count, DownloadInfo task, String name, String type) { recorded.add(count + ":" + name); }
        };
        DownloadComponentManager.getTaskManager().tasks.put(info.getId(), registry);
        List<Integer> results = new ArrayList<>();
        InstallCallbackHolder.getInstance().installListener = (id, result) -> results.add(result);

        new InstallCheckTask(context, info, 1).run();
        assertEquals("[1]", results.toString());
        assertEquals("[1:cn.lloyd.savage]", recorded.toString());
    }

    @Test
    public void deleteDialogDeletesOrResumesAndFinishes() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "part.apk");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        DownloadInfo info = new DownloadInfo();
        info.taskUrl = "http://127.0.0.1:1/part.apk";
        info.savePath = file.getParent();
        info.fileName = file.getName();
        info.notifyStatus(-2);
        DownloadComponentManager.getTaskManager().tasks.put(info.getId(), new TaskRegistry(info));
        Intent start = new Intent(context, DownloadTaskDeleteActivity.class).putExtra(DownloadTaskDeleteActivity.EXTRA_ID, info.getId());

        DownloadTaskDeleteActivity resume = Robolectric.buildActivity(DownloadTaskDeleteActivity.class, start).setup().get();
        assertTrue(resume.dialog.isShowing());
        click(resume.dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(info.pendingRetry);
        assertTrue(resume.isFinishing());
        assertTrue(file.exists());

        info.notifyStatus(-2);
        DownloadTaskDeleteActivity delete = Robolectric.buildActivity(DownloadTaskDeleteActivity.class, start).setup().get();
        click(delete.dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(delete.isFinishing());
        assertTrue(!file.exists());
    }
}
