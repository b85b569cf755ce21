/*
 * Runnable that opens the launcher entry of a given package from an activity, or shows a toast
 * when that package has no launch intent.
 */
package app.ad.download;

import android.app.Activity;
import android.content.Intent;

import download.util.DownloadUtilsKt;

public final class LaunchAppRunnable implements Runnable {
    public final Activity activity;
    public final String packageName;

    public LaunchAppRunnable(Activity activity, ApkDownloadHelper apkDownloadHelper, String packageName) {
        this.activity = activity;
        this.packageName = packageName;
    }

    @Override
    public final void run() {
        Activity activity = this.activity;
        Intent launchIntentForPackage = activity.getPackageManager().getLaunchIntentForPackage(packageName);
        // getLaunchIntentForPackage returns null when the package is not installed or has no
        // launcher activity, so the toast replaces the launch.
        if (launchIntentForPackage == null) {
            DownloadUtilsKt.showToast(activity, "\u672a\u5b89\u88c5\u6b64App");
            return;
        }
        // Failures to start the activity are printed and swallowed, so run never throws to its
        // caller.
        try {
            activity.startActivity(launchIntentForPackage);
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }
}
