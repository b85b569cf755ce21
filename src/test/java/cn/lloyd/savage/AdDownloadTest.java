/*
 * Robolectric tests of the ad download flow. A local HttpServer serves a file that is downloaded
 * only after a dialog is confirmed. Failures and a refused storage permission show toasts. The
 * unknown-source guide either goes on with the install or opens settings. The install check parses
 * a real APK and reports it. The delete dialog either removes a paused task's file or resumes the
 * task. Tests idle the main looper by hand so that posted callbacks run.
 */
package cn.lloyd.savage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import app.download.aidl.DownloadComponentManager;
import app.download.lib.ad.AdDownloader;
import app.download.lib.core.api.model.DownloadModel;
import app.download.task.DownloadManager;
import app.download.task.DownloadTask;
import app.download.task.FailureNotifier;
import app.download.task.PermissionCallback;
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

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;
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
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Records each callback as a short string in call order, so a whole sequence can be checked
     * with one regex. onStateChanged appends the event's status, for example state1.
     */
    static class RecordingListener extends NoOpListener {
        final List<String> calls = new ArrayList<>();

        @Override public void onStart() { calls.add("start"); }
        @Override public void onStateChanged(QueueItem item, ProgressInfo progress) { calls.add("state" + ((DownloadEvent) item).status); }
        @Override public void onComplete(QueueItem item) { calls.add("complete"); }
        @Override public void onFailed(QueueItem item, ProgressInfo progress) { calls.add("failed"); }
        @Override public void onProgress(QueueItem item) { calls.add("progress"); }
        @Override public void onStop(QueueItem item) { calls.add("stop"); }
    }

    /**
     * Clicks a button of the most recent AlertDialog, then idles the main looper so the work
     * posted by the click runs before the test checks its effects.
     */
    private static void clickLatestDialog(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void adHandlerAsksThenDownloadsAndReportsStatus() throws Exception {
        // 64 KiB of bytes from a seeded Random: the content is the same on every run and can be
        // compared byte for byte.
        byte[] body = new byte[64 * 1024];
        new java.util.Random(1).nextBytes(body);
        // Port 0 lets the system pick a free port, which is read back to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                // Sends the body as four 16 KiB slices 200 ms apart. The download therefore takes
                // about 800 ms, long enough for state updates to arrive between the first state
                // and completion.
                for (int off = 0; off < body.length; off += body.length / 4) {
                    out.write(body, off, body.length / 4);
                    out.flush();
                    Thread.sleep(200);
                }
            } catch (InterruptedException ignored) {
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk";
        try {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            l meta = new l("ad-1", "Game", 4, 0, null);
            new e(activity, url, meta, "tag").e();
            assertNull("nothing starts before the user confirms", TaskManager.getInstance().findTask(url).downloadInfo);
            RecordingListener listener = new RecordingListener();
            AdDownloader.getInstance().dispatcher.bindDownload(activity, 7, listener, b.a(url, "tag", meta, null).build());
            clickLatestDialog(DialogInterface.BUTTON_POSITIVE);

            // Polls up to 200 times at 50 ms, about 10 s in all. Each round idles the looper so
            // callbacks posted from the download thread are delivered, and the loop stops early
            // once complete has been recorded.
            for (int i = 0; i < 200 && !listener.calls.contains("complete"); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            DownloadInfo info = TaskManager.getInstance().findTask(url).downloadInfo;
            assertArrayEquals(body, Files.readAllBytes(new File(info.savePath, info.fileName).toPath()));
            // Expects one state1, then one or more state3, then complete; for example, [state1,
            // state3, state3, complete] passes. Any start, failed or progress entry makes the
            // match fail, and the recorded list is the failure message.
            assertTrue(listener.calls.toString(), listener.calls.toString().matches("\\[state1, (state3, )+complete]"));
        } finally {
            // Stopping in finally, with no delay, frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void failureAndRefusedPermissionShowTheirTips() {
        RecordingListener listener = new RecordingListener();
        // This URL is only the key of the task; the failure below is fired by hand rather than by
        // a request.
        String url = "http://127.0.0.1:1/x.apk";
        AdDownloader.getInstance().dispatcher.bindDownload(context, 1, listener, new DownloadModel(9L, url, "x", null));
        DownloadTask task = TaskManager.getInstance().findTask(url);
        // The task gets a fresh DownloadInfo, so FailureNotifier has an info whose state it can
        // set.
        task.downloadInfo = new DownloadInfo();
        new FailureNotifier(AdDownloader.getInstance().dispatcher, url).run();
        assertEquals("下载失败，请重试！", ShadowToast.getTextOfLatestToast());
        assertEquals(-4, task.downloadInfo.getState());
        // Only the start from binding is recorded: the failure path shows its toast and sets the
        // state but calls none of the recorded listener methods.
        assertEquals("[start]", listener.calls.toString());

        List<String> results = new ArrayList<>();
        DownloadManager manager = new DownloadManager();
        manager.setTaskId(5L);
        // The callback records either ok or the error message, so the check below proves that
        // onError passed denied on unchanged and onSuccess never ran.
        new PermissionCallback(manager, new ResultCallback() {
            @Override public void onSuccess() { results.add("ok"); }
            @Override public void onError(String message) { results.add(message); }
        }).onError("denied");
        assertEquals("您已禁止使用存储权限，请授权后再下载", ShadowToast.getTextOfLatestToast());
        assertEquals("[denied]", results.toString());
    }

    @Test
    public void unknownSourceGuideOpensSettingsOrGoesOnWithInstall() {
        // The Intent fired by start is caught here and reused to build two separate guide
        // activities, one for each button.
        JumpUnknownSourceActivity.start(context, new Intent(Intent.ACTION_VIEW), 3, new JSONObject());
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        // The negative button launches the wrapped ACTION_VIEW intent, so the install goes on, and
        // the guide finishes.
        JumpUnknownSourceActivity skip = Robolectric.buildActivity(JumpUnknownSourceActivity.class, start).setup().get();
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Intent.ACTION_VIEW, shadowOf(skip).getNextStartedActivity().getAction());
        assertTrue(skip.isFinishing());

        JumpUnknownSourceActivity allow = Robolectric.buildActivity(JumpUnknownSourceActivity.class, start).setup().get();
        // The positive button opens the unknown-sources settings screen instead, and the guide
        // also finishes.
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(allow).getNextStartedActivity().getAction());
        assertTrue(allow.isFinishing());
    }

    @Test
    public void installCheckParsesTheApkAndReportsResultOne() throws Exception {
        Properties config = new Properties();
        // The test config resource names a real APK under android_resource_apk; copying that file
        // gives the check a package it can parse.
        config.load(getClass().getClassLoader().getResourceAsStream("com/android/tools/test_config.properties"));
        File dir = context.getExternalFilesDir(null);
        Files.copy(new File(config.getProperty("android_resource_apk")).toPath(), new File(dir, "app.apk").toPath(),
                StandardCopyOption.REPLACE_EXISTING);
        DownloadInfo info = new DownloadInfo();
        info.taskUrl = "http://127.0.0.1:1/app.apk";
        info.savePath = dir.getAbsolutePath();
        info.fileName = "app.apk";
        info.appName = "Shown";
        List<String> recorded = new ArrayList<>();
        TaskRegistry registry = new TaskRegistry(info);
        // Records each update as count:name, so the assertion can tell recorder entries from
        // listener entries.
        registry.installRecorder = new AppInstallRecorder() {
            @Override public String getPackageName() { return null; }
            @Override public boolean check(boolean forceRefresh) { return false; }
            @Override public void update(int count, DownloadInfo task, String name, String type) { recorded.add(count + ":" + name); }
        };
        DownloadComponentManager.getTaskManager().tasks.put(info.getId(), registry);
        InstallCallbackHolder.getInstance().installListener = (id, result) -> recorded.add("listener:" + result);

        new InstallCheckTask(context, info, 1).run();
        // Order matters: the listener reports result 1 first, then the recorder gets count 1 with
        // the APK's package name, which equals this test's own package.
        assertEquals("[listener:1, 1:cn.lloyd.savage]", recorded.toString());
    }

    @Test
    public void deleteDialogResumesOrDeletesAndFinishes() throws Exception {
        // A three-byte file that the negative button must delete.
        File file = new File(context.getCacheDir(), "part.apk");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        DownloadInfo info = new DownloadInfo();
        info.taskUrl = "http://127.0.0.1:1/part.apk";
        info.savePath = file.getParent();
        info.fileName = file.getName();
        // The activity looks the task up by EXTRA_ID, which is why the registry below is put under
        // the same info id.
        Intent start = new Intent(context, DownloadTaskDeleteActivity.class).putExtra(DownloadTaskDeleteActivity.EXTRA_ID, info.getId());
        // a paused task: the negative button deletes it and its file, the positive one resumes it
        info.notifyStatus(-2);
        DownloadComponentManager.getTaskManager().tasks.put(info.getId(), new TaskRegistry(info));
        DownloadTaskDeleteActivity delete = Robolectric.buildActivity(DownloadTaskDeleteActivity.class, start).setup().get();
        clickLatestDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(delete.isFinishing());
        assertFalse(file.exists());
        // Deleting must leave the task unmarked for retry.
        assertFalse(info.pendingRetry);

        // The status is set back to -2 and a fresh registry is put, so the positive button also
        // sees a paused task.
        info.notifyStatus(-2);
        DownloadComponentManager.getTaskManager().tasks.put(info.getId(), new TaskRegistry(info));
        DownloadTaskDeleteActivity resume = Robolectric.buildActivity(DownloadTaskDeleteActivity.class, start).setup().get();
        clickLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(resume.isFinishing());
        // Resuming shows as pendingRetry becoming true.
        assertTrue(info.pendingRetry);
    }
}
