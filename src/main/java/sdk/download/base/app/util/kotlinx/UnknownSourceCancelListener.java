package sdk.download.base.app.util.kotlinx;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import download.util.UnknownSourceUtils;

public class UnknownSourceCancelListener implements DialogInterface.OnCancelListener {

    public final JumpUnknownSourceActivity activity;


    public UnknownSourceCancelListener(JumpUnknownSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // A null installIntent skips only the intent. The event is still sent and the activity still
        // finishes.
        if (activity.installIntent != null) {
            UnknownSourceUtils.startIntent(activity, activity.installIntent, true);
        }
        UnknownSourceUtils.sendEvent(activity.downloadId, activity.extras);
        activity.finish();
    }
}
