/*
 * Binder stub that answers isSent by reading through the StatusCallbackWrapper held as a
 * StatusListener2 and asking that wrapper's delegate.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.ipc.StatusCallback;
import app.service.ipc.StatusListener2;

public final class HolderProxy extends StatusCallback.Stub {
    public final StatusListener2 holder;

    public HolderProxy(StatusListener2 holder) {
        this.holder = holder;
    }

    @Override
    public boolean isSent() {
        // holder must be a StatusCallbackWrapper; any other StatusListener2 throws
        // ClassCastException here.
        StatusCallbackWrapper proxy = (StatusCallbackWrapper) this.holder;
        boolean sent;
        try {
            sent = proxy.delegate.isSent();
        } catch (RemoteException e) {
            // A remote failure is logged and answered as not sent, so the binder caller gets false
            // instead of an exception.
            e.printStackTrace();
            sent = false;
        }
        return sent;
    }
}
