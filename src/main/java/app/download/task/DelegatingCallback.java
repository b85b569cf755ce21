/*
 * Adapts task-event notifications onto a ResultCallback: a message is forwarded as an error, and a
 * cancel is reported as success.
 */
package app.download.task;

import app.core.callback.ResultCallback;
import app.download.util.TaskEvents;

public class DelegatingCallback implements TaskEvents.Listener {
    public final ResultCallback delegate;

    public DelegatingCallback(DownloadManager owner, ResultCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onMessage(String msg) {
        // Both handlers do nothing when the delegate is null.
        if (this.delegate != null) {
            this.delegate.onError(msg);
        }
    }

    @Override
    public void onCancel() {
        if (this.delegate != null) {
            this.delegate.onSuccess();
        }
    }
}
