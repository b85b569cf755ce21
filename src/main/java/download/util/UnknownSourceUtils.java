/*
 * Stateless static helpers called with the guide activity. Two of them start activities and
 * swallow launch failures, and two only write debug logs with the download id and config.
 */
package download.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.util.Log;

import org.json.JSONObject;

/**
 * The unknown-source guide's actions: start the install intent, open the "install unknown apps"
 * settings of this app, and log which download waits for that permission.
 */
public class UnknownSourceUtils {
    public static void startIntent(Activity activity, Intent intent, boolean newTask) {
        if (newTask) {
            // The flag is added to the caller's own intent object, so it stays on that intent
            // afterwards.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // Any launch failure, such as no matching activity, is printed and then ignored.
            e.printStackTrace();
        }
    }

    public static void sendEvent(int downloadId, JSONObject extras) {
        Log.d("UnknownSource", "guide closed for download " + downloadId + " " + extras);
    }

    /**
     * Opens this app's "install unknown apps" settings; false when no such screen could be started.
     */
    public static boolean tryJump(Activity activity, Intent installIntent, int downloadId, JSONObject extras) {
        // The package: URI scopes the settings screen to this app's own package name.
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            // Returning false tells the caller that no settings screen was opened.
            return false;
        }
    }

    public static void handleAllowed(int downloadId, JSONObject extras) {
        Log.d("UnknownSource", "download " + downloadId + " waits for the install permission " + extras);
    }
}
