/*
 * Single callback with no argument and no result, involving no binder or RemoteException.
 */
package app.service.remote.client.core.ipc;

/**
 * Local form of Callback.
 */
public interface Listener {

    void invoke();
}
