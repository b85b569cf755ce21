/*
 * Implements ToggleSource over a FlagSource. The ClientCallback is wrapped in a ListenerProxy stub
 * so the remote side can call back into it.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.ipc.ClientCallback;
import app.service.ipc.FlagSource;
import app.service.ipc.ToggleSource;

public final class FilterProxy implements ToggleSource {
    public final FlagSource delegate;

    public FilterProxy(FlagSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean accept(ClientCallback listener) {
        try {
            // A null listener stays null, and a remote failure is logged and treated as not
            // accepted.
            return delegate.accept(listener == null ? null : new ListenerProxy(listener));
        } catch (RemoteException e) {
            e.printStackTrace();
            return false;
        }
    }
}
