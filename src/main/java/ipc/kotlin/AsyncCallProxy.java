/*
 * Adapts a NativeHandle to the ReturnValue interface by forwarding check calls. The local Listener
 * is wrapped in a CallbackAdapter so it can travel as a binder callback.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.remote.client.core.ipc.Listener;
import app.service.ipc.NativeHandle;
import app.service.ipc.ReturnValue;

public final class AsyncCallProxy implements ReturnValue {
    public final NativeHandle delegate;

    public AsyncCallProxy(NativeHandle delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean check(long candidate, long timestamp, Listener callback) {
        try {
            // A null callback is passed on as null rather than wrapped.
            return delegate.check(candidate, timestamp, callback == null? null : new CallbackAdapter(callback));
        } catch (RemoteException e) {
            // A failed remote call is logged and reported as false.
            e.printStackTrace();
            return false;
        }
    }
}
