/*
 * Adapts a remote TimerSource to the local TimerCallback, passing the dispatch arguments through
 * unchanged.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.ipc.TimerCallback;
import app.service.ipc.TimerSource;
import app.service.remote.client.core.error.RequestCallback;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Wraps a remote TimerSource as a local TimerCallback.
 */
public final class TimerSourceWrapper implements TimerCallback {
    public final TimerSource delegate;

    public TimerSourceWrapper(TimerSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public void dispatch(DownloadInfo info, RequestCallback error, int type) {
        try {
            delegate.dispatch(info, error, type);
        } catch (RemoteException e) {
            // A failed remote call is only printed, so that dispatch is lost and the caller is
            // never told.
            e.printStackTrace();
        }
    }
}
