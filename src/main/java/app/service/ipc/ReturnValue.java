/*
 * Same check signature as NativeHandle, but local, taking a Listener instead of a Callback.
 */
package app.service.ipc;

import app.service.remote.client.core.ipc.Listener;

/**
 * Local form of NativeHandle.
 */
public interface ReturnValue {

    boolean check(long candidate, long timestamp, Listener callback);
}
