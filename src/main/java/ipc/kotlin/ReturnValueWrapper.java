/*
 * Serves a local ReturnValue as a NativeHandle binder. In check, a non-null remote Callback is
 * wrapped in a CallbackProxy before it reaches the delegate, and null stays null.
 */
package ipc.kotlin;

import app.service.ipc.NativeHandle;
import app.service.ipc.ReturnValue;
import app.service.remote.client.core.ipc.Callback;

/**
 * Exposes a local ReturnValue as a NativeHandle binder.
 */
public final class ReturnValueWrapper extends NativeHandle.Stub {
    public final ReturnValue delegate;

    public ReturnValueWrapper(ReturnValue delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean check(long candidate, long timestamp, Callback callback) {
        return delegate.check(candidate, timestamp, callback == null ? null : new CallbackProxy(callback));
    }
}
