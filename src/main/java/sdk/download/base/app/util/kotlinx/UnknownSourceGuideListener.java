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
        // If tryJump returns false, try__3 is started directly. On true, handleAllowed is called
        // instead.
        if (!UnknownSourceUtils.tryJump(activity, activity.try__3, activity.byte__2, activity.case__2)) {
            UnknownSourceUtils.startIntent(activity, activity.try__3, true);
        } else {
            UnknownSourceUtils.handleAllowed(activity.byte__2, activity.case__2);
        }
        {
            final int downloadId = activity.byte__2;
            // scene is 1 when show_unknown_source_on_startup equals 1, otherwise 2. optInt gives 0
            // for a missing key, so a missing key gives scene 2.
            boolean startup = activity.case__2.optInt("show_unknown_source_on_startup") == 1;
            JSONObject innerParam = new JSONObject();
            try {
                innerParam.put("scene", startup ? 1 : 2);
            } catch (Exception e) {
                e.printStackTrace();
            }
            DownloadComponentManager.getEmptyListener().onEvent(downloadId, "guide_auth_dialog_confirm", innerParam);
        }
        activity.finish();
    }
}
