/*
 * Dialog button handler for the task delete screen that either resumes the download or deletes it,
 * chosen by the autoInstall flag given at construction, then closes the activity.
 */
package sdk.download.base.app.util.kotlinx;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import app.download.aidl.DownloadDialogHelper;

import char_.long_.do_.int_.if_.download.DownloadInfo;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public class DeleteConfirmClickListener implements DialogInterface.OnClickListener {

    public final DownloadTaskDeleteActivity activity;
    public final boolean autoInstall;
    public final DownloadInfo task;
    public final int position;

    public DeleteConfirmClickListener(DownloadTaskDeleteActivity activity, boolean autoInstall,
        DownloadInfo task, int position) {

        this.activity = activity;
        this.autoInstall = autoInstall;
        this.task = task;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // With autoInstall set, confirming resumes the task instead of deleting it; otherwise
        // deleteTask gets the task and position.
        if (autoInstall) {
            task.pendingRetry = true;
            DownloadDialogHelper.getInstance(activity).resumeTask(task.getId());
            // A second resume by the same id is posted to the main thread 100 ms later, after this
            // method has already finished the activity; the runnable keeps the activity and task
            // until it runs.
            new Handler(Looper.getMainLooper()).postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        DownloadDialogHelper.getInstance(activity)
                            .resumeTaskAsync(task.getId());
                    }
                }, 100);
        } else {
            DownloadTaskDeleteActivity.deleteTask(activity, task, position);
        }

        // The activity finishes in both branches, right after the delayed resume is posted.
        activity.finish();
    }
}
