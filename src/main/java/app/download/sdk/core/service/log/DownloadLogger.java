/*
 * Static wrappers that pass a message to android.util.Log only when its priority is at or above
 * logLevel.
 */
package app.download.sdk.core.service.log;

import android.util.Log;

/**
 * Log of the download engine. logLevel is the lowest android.util.Log priority written.
 */
public class DownloadLogger {

    /**
     * With the INFO default, debug messages are dropped; setting Log.DEBUG lets them through.
     */
    public static int logLevel = Log.INFO;

    public static void debug(String tag, String message) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public static void info(String tag, String message) {
        if (logLevel <= Log.INFO) {
            Log.i(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (logLevel <= Log.WARN) {
            Log.w(tag, message);
        }
    }
}
