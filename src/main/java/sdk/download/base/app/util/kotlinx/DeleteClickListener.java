/*
 * Dialog button handler for the task delete screen that deletes the given download task at its
 * list position when built with autoInstall set, then closes the activity.
 */
package sdk.download.base.app.util.kotlinx;

import android.content.DialogInterface;

import char_.long_.do_.int_.if_.download.DownloadInfo;

import com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity;

public class DeleteClickListener implements DialogInterface.OnClickListener {

    public final DownloadTaskDeleteActivity activity;
    public final boolean autoInstall;
    public final DownloadInfo task;
    public final int position;

    public DeleteClickListener(DownloadTaskDeleteActivity activity, boolean autoInstall,
        DownloadInfo task, int position) {

        this.activity = activity;
        this.autoInstall = autoInstall;
        this.task = task;
        this.position = position;
    }

    /**
     * The button index i is ignored, so every button wired to this listener behaves the same.
     */
    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // deleteTask runs only when autoInstall is set, the reverse of DeleteConfirmClickListener. The
        // activity finishes either way.
        if (autoInstall) {
            DownloadTaskDeleteActivity.deleteTask(activity, task, position);
        }
        activity.finish();
    }
}
