/*
 * Binder stub that receives invoke calls and passes each one straight to a local Listener, the
 * reverse of CallbackProxy.
 */
package ipc.kotlin;

import app.service.remote.client.core.ipc.Callback;
import app.service.remote.client.core.ipc.Listener;

public final class CallbackAdapter extends Callback.Stub {
    public final Listener delegate;

    public CallbackAdapter(Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void invoke() {
        delegate.invoke();
    }
}
