package sdk.download.base.app.util.kotlinx;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.JumpUnknownSourceActivity;

import download.util.UnknownSourceUtils;

/**
 * Same steps as UnknownSourceCancelListener, but on a button click instead of a cancel. A null
 * installIntent skips only startIntent.
 */
public class UnknownSourceConfirmListener implements DialogInterface.OnClickListener {

    public final JumpUnknownSourceActivity activity;


    public UnknownSourceConfirmListener(JumpUnknownSourceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (activity.installIntent != null) {
            UnknownSourceUtils.startIntent(activity, activity.installIntent, true);
        }
        UnknownSourceUtils.sendEvent(activity.downloadId, activity.extras);
        activity.finish();
    }
}
