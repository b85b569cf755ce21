/*
 * Binder stub for TimerSource that forwards every dispatch to a local TimerCallback. The download
 * info, error and type pass through unchanged, and the stub keeps no state.
 */
package ipc.kotlin;

import app.service.ipc.TimerCallback;
import app.service.ipc.TimerSource;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import app.service.remote.client.core.error.RequestCallback;

public final class DelegatingHandler extends TimerSource.Stub {
    public final TimerCallback delegate;

    public DelegatingHandler(TimerCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void dispatch(DownloadInfo info, RequestCallback error, int type) {
        delegate.dispatch(info, error, type);
    }
}
