/*
 * Confirm handler for the unknown-source guide dialog: it tries the jump through
 * UnknownSourceUtils or falls back to starting the install intent, logs a
 * guide_auth_dialog_confirm event with a scene value, and closes the activity.
 */
package sdk.download.base.app.util.kotlinx;

import android.content.DialogInterface;

import app.download.aidl.DownloadComponentManager;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import download.util.UnknownSourceUtils;

import org.json.JSONObject;

public class UnknownSourceGuideListener implements DialogInterface.OnClickListener {

    public final JumpUnknownSourceActivity activity;


    public UnknownSourceGuideListener(JumpUnknownSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // If tryJump returns false, installIntent is started directly. On true, handleAllowed is called
        // instead.
        if (!UnknownSourceUtils.tryJump(activity, activity.installIntent, activity.downloadId, activity.extras)) {
            UnknownSourceUtils.startIntent(activity, activity.installIntent, true);
        } else {
            UnknownSourceUtils.handleAllowed(activity.downloadId, activity.extras);
        }
        {
            final int downloadId = activity.downloadId;
            // optInt gives 0 for a missing key, so scene is 1 only when
            // show_unknown_source_on_startup is exactly 1; a missing key or a value of 0 gives
            // scene 2.
            boolean startup = activity.extras.optInt("show_unknown_source_on_startup") == 1;
            JSONObject innerParam = new JSONObject();
            try {
                innerParam.put("scene", startup ? 1 : 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The event is sent whichever branch ran above, with the id read before finish.
            DownloadComponentManager.getEmptyListener().onEvent(downloadId, "guide_auth_dialog_confirm", innerParam);
        }
        activity.finish();
    }
}
