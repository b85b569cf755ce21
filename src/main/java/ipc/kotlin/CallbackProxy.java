/*
 * Local Listener that forwards invoke to a remote Callback, the reverse of CallbackAdapter.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.remote.client.core.ipc.Callback;
import app.service.remote.client.core.ipc.Listener;

public final class CallbackProxy implements Listener {
    public final Callback delegate;

    public CallbackProxy(Callback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void invoke() {
        try {
            delegate.invoke();
        } catch (RemoteException e) {
            // A RemoteException is logged and swallowed, so callers of invoke never see the
            // failure.
            e.printStackTrace();
        }
    }
}
