/*
 * A dialog-only activity. It reads a task id from its intent and looks the task up through the
 * download service, finishing at once if no task is found. Otherwise it shows a delete or resume
 * dialog whose buttons and cancel action are handled by listener objects built with this activity
 * and the task. deleteTask is the shared helper that removes a task through the same service.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import app.download.aidl.DownloadDialogHelper;
import char_.long_.do_.int_.if_.download.DownloadInfo;

import cn.lloyd.savage.R;

import sdk.download.base.app.util.kotlinx.DeleteClickListener;
import sdk.download.base.app.util.kotlinx.DeleteConfirmClickListener;
import sdk.download.base.app.util.kotlinx.FinishOnCancelListener;

/**
 * Asks whether to delete a download task. A paused or failed task may be resumed instead: then the
 * positive button resumes and the negative one deletes; otherwise the positive button deletes and
 * the negative one only closes.
 */
public class DownloadTaskDeleteActivity extends Activity {
    public static final String EXTRA_ID = "id";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra reads as id 0.
        int id = getIntent().getIntExtra(EXTRA_ID, 0);
        DownloadInfo task = DownloadDialogHelper.getInstance(this).service.getTaskById(id);
        if (task == null) {
            finish();
            return;
        }
        // Only states -2 and -1 count as resumable. Every other state gets the plain delete
        // dialog.
        boolean resumable = task.getState() == -2 || task.getState() == -1;
        // Each button label and listener is chosen by the same resumable flag, so the positive and
        // negative actions swap together with the message.
        new AlertDialog.Builder(this)
                .setTitle(R.string.download_delete_title)
                .setMessage(resumable ? R.string.download_delete_resume_message : R.string.download_delete_message)
                .setPositiveButton(resumable ? R.string.download_resume : R.string.download_delete,
                        new DeleteConfirmClickListener(this, resumable, task, 0))
                .setNegativeButton(resumable ? R.string.download_delete : R.string.download_cancel,
                        new DeleteClickListener(this, resumable, task, 0))
                .setOnCancelListener(new FinishOnCancelListener(this))
                .show();
    }

    /**
     * Deletes the task and its downloaded file.
     */
    public static void deleteTask(Activity activity, DownloadInfo task, int position) {
        // Only the task id reaches the service, through the same helper singleton that onCreate
        // uses, with true as the second argument.
        DownloadDialogHelper.getInstance(activity).service.cancelTask(task.getId(), true);
    }
}
