/*
 * Serves a local RequestHandler to other processes as an ItemSource binder, with each call
 * forwarded straight to the handler.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.ipc.ItemSource;
import app.service.ipc.RequestHandler;
import app.service.remote.client.core.error.RequestCallback;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Exposes a local RequestHandler as an ItemSource binder. The handler's checked failure cannot
 * cross AIDL, so it travels as a RemoteException carrying its message.
 */
public final class ItemSourceWrapper extends ItemSource.Stub {
    public final RequestHandler delegate;

    public ItemSourceWrapper(RequestHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public void handle(DownloadInfo info) throws RemoteException {
        try {
            delegate.handle(info);
        } catch (RequestCallback e) {
            // Only the message crosses, so the RequestCallback type and its stack are lost to the
            // caller.
            throw new RemoteException(e.getMessage());
        }
    }

    @Override
    public boolean canHandle(DownloadInfo info) {
        // Nothing is converted here, so an exception from the handler is not turned into a
        // RemoteException.
        return delegate.canHandle(info);
    }
}
