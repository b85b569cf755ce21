/*
 * Adapts a ClientService binder to the local ClientCallback interface, so callers can push string
 * lists and ask for connection state without handling RemoteException. A failed send is only
 * printed, and a failed query reports not connected.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.ipc.ClientCallback;
import app.service.ipc.ClientService;

import java.util.List;

public final class ClientCallbackWrapper implements ClientCallback {
    public final ClientService delegate;

    public ClientCallbackWrapper(ClientService delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public void sendList(List<String> list) {
        try {
            this.delegate.notifyList(list);
        } catch (RemoteException re) {
            re.printStackTrace();
        }
    }

    @Override
    public boolean isConnected() {
        try {
            return this.delegate.isEnabled();
        } catch (RemoteException re) {
            re.printStackTrace();
            return false;
        }
    }
}
