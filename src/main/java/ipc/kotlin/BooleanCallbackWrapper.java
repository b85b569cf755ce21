/*
 * Exposes a local BooleanListener as a BooleanCallback binder stub. Each of the three checks goes
 * straight to the listener on the calling thread, and its answer comes back unchanged.
 */
package ipc.kotlin;

import app.service.ipc.BooleanCallback;
import app.service.ipc.BooleanListener;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Wraps BooleanListener interface to provide BooleanCallback implementation
 */
public final class BooleanCallbackWrapper extends BooleanCallback.Stub {
    /**
     * This is never null when wrapBooleanCallback or toRemote builds it, because both check for
     * null first.
     */
    public final BooleanListener listener;

    public BooleanCallbackWrapper(BooleanListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public boolean isReady(DownloadInfo task) {
        return listener.isReady(task);
    }

    @Override
    public boolean isEnabled(DownloadInfo task) {
        return listener.isEnabled(task);
    }

    @Override
    public boolean isAllowed(DownloadInfo task) {
        return listener.isAllowed(task);
    }
}
