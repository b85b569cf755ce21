/*
 * Static helpers with no shared state. newCoroutineScope builds a scope whose work runs on the
 * main thread with child failures kept apart, and the toast helpers show short toasts. The engine
 * helpers answer flag and status queries and turn a failed task into a JSON report for its
 * monitor.
 */
package download.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.codec.base.CodecFlags;
import app.download.sdk.core.service.callback.DownloadMonitor;
import app.download.service.remote.ipc.request.RequestCallback;

import char_.long_.do_.int_.if_.download.DownloadInfo;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * File facade of small helpers: UI toasts, the coroutine scope of the screens, and download-engine helpers.
 */
public final class DownloadUtilsKt {
    private DownloadUtilsKt() {
    }

    /** A scope like kotlinx MainScope(): a SupervisorJob and a dispatcher that runs on the Android main looper. */
    public static CoroutineScope newCoroutineScope() {
        // Handler.post is wrapped as an Executor, so each coroutine step is posted to the main
        // looper even when it is already running there.
        CoroutineDispatcher mainDispatcher = ExecutorsKt.from(new Handler(Looper.getMainLooper())::post);
        // SupervisorJob(null) has no parent. Cancelling the scope cancels all its children, while
        // one child's failure leaves the others running.
        CoroutineContext context = SupervisorKt.SupervisorJob(null).plus(mainDispatcher);
        // CoroutineScope's only member is coroutineContext, so a lambda returning this fixed
        // context implements it. Every call builds a new scope and a new Handler.
        return () -> context;
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Toast from a fragment; a fragment that is not attached shows nothing. */
    public static void showFragmentToast(Fragment fragment, String message) {
        Context context = fragment.getContext();
        if (context != null) {
            showToast(context, message);
        }
    }

    /** Tests a feature bit of the engine; the app turns none on. */
    public static boolean isFlagEnabled(int flag) {
        // The result is false whatever the flag, so every feature check fails.
        return false;
    }

    /** A task may still be canceled unless it has succeeded (-3) or is canceled already (-4). */
    public static boolean isCancelableStatus(int status) {
        // For example, -3 and -4 give false, while any other value, including unknown ones, gives
        // true.
        return status != -3 && status != -4;
    }

    /** Sends the task's error as JSON to its monitor; a task without a monitor reports to no one. */
    public static void reportError(DownloadMonitor monitor, DownloadInfo info, RequestCallback error, int status) {
        if (monitor == null) {
            return;
        }
        // Fields are added only when their source is non-null. With error null, the event holds
        // the status plus the id, name and url if info is set.
        JSONObject event = new JSONObject();
        try {
            event.put("status", status);
            if (error != null) {
                event.put("error_code", error.getCode());
                event.put("error_msg", error.getMessage());
            }
            if (info != null) {
                event.put("download_id", info.getId());
                event.put("name", info.taskName);
                event.put("url", info.taskUrl);
            }
        } catch (JSONException e) {
            // A JSONException becomes an unchecked exception, so the report either completes or
            // fails loudly.
            throw new IllegalStateException(e);
        }
        monitor.onReport(event);
    }

    /** Stand-in for the native-key AES decryption: it decodes NOTHING and returns null (strings stay hidden). */
    public static String decryptAes(String data, String key, CodecFlags flags) {
        return null;
    }
}
