/*
 * Adapts an ItemSource to the local TaskListener contract and turns binder failures into the
 * outcomes that contract allows.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.ipc.ItemSource;
import char_.long_.do_.int_.if_.download.TaskListener;
import char_.long_.do_.int_.if_.download.DownloadInfo;
import app.service.remote.client.core.error.RequestCallback;

public final class RequestForwarder implements TaskListener {
    public final ItemSource delegate;

    public RequestForwarder(ItemSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handle(DownloadInfo info) throws RequestCallback {
        try {
            delegate.handle(info);
        } catch (RemoteException e) {
            // handle may only throw RequestCallback, so the RemoteException is wrapped with code
            // 1008 and kept as the cause.
            throw new RequestCallback(1008, e);
        }
    }

    @Override
    public boolean canHandle(DownloadInfo info) {
        try {
            return delegate.canHandle(info);
        } catch (RemoteException e) {
            // canHandle has no error channel, so a remote failure is logged and reported as cannot
            // handle.
            e.printStackTrace();
        }
        return false;
    }
}
