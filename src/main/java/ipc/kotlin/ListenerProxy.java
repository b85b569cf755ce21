/*
 * Binder stub that maps notifyList onto ClientCallback.sendList and isEnabled onto isConnected. A
 * remote caller can push a string list to a local client callback and query it.
 */
package ipc.kotlin;

import app.service.ipc.ClientCallback;
import app.service.ipc.ClientService;

import java.util.List;

public final class ListenerProxy extends ClientService.Stub {
    public final ClientCallback delegate;

    public ListenerProxy(ClientCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void notifyList(List<String> items) {
        delegate.sendList(items);
    }

    @Override
    public boolean isEnabled() {
        return delegate.isConnected();
    }
}
