/*
 * Keeps a remote StatusCallback behind the local StatusListener2 type; it forwards no calls
 * itself.
 */
package ipc.kotlin;

import app.service.ipc.StatusCallback;
import app.service.ipc.StatusListener2;

/**
 * Wraps a remote StatusCallback as a local StatusListener2.
 */
public final class StatusCallbackWrapper implements StatusListener2 {
    public final StatusCallback delegate;

    public StatusCallbackWrapper(StatusCallback delegate) {
        this.delegate = delegate;
    }
}
