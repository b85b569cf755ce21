/*
 * Wraps a ResultCallback for the storage-permission outcome. Success passes straight through,
 * while an error first shows a dialog saying storage permission is denied and reports event 1 for
 * the owner's task.
 */
package app.download.task;

import app.core.callback.ResultCallback;
import app.download.report.EventReporter;

public class PermissionCallback implements ResultCallback {
    public final DownloadManager owner;
    public final ResultCallback delegate;

    public PermissionCallback(DownloadManager owner, ResultCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void onSuccess() {
        this.delegate.onSuccess();
    }

    @Override
    public void onError(String msg) {
        // This reads owner.taskInfo, so the owner's setTaskId must have run, and it needs a
        // non-null delegate.
        AppUtils.getInstance().showDialog(1, AppUtils.getContext(), this.owner.taskInfo.session, "您已禁止使用存储权限，请授权后再下载", null, 1);
        EventReporter.Holder.INSTANCE.sendEvent(this.owner.taskId, 1, null);
        this.delegate.onError(msg);
    }
}
