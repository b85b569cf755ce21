/*
 * Cancel handler that closes the task delete activity when its dialog is cancelled, such as by
 * back or an outside touch.
 */
package sdk.download.base.app.util.kotlinx;

import android.content.DialogInterface;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    public final DownloadTaskDeleteActivity activity;

    public FinishOnCancelListener(DownloadTaskDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        activity.finish();
    }
}
