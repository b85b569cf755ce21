/*
 * Presents a remote BooleanCallback as a local BooleanListener, passing isReady, isEnabled and
 * isAllowed through one to one. Each check answers false when the binder call throws
 * RemoteException, so a dead peer reads as not ready, not enabled and not allowed.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.ipc.BooleanCallback;
import app.service.ipc.BooleanListener;
import char_.long_.do_.int_.if_.download.DownloadInfo;

public final class SafeBooleanCallback implements BooleanListener {
    /**
     * toInfo and wrapSafeBoolean only build this with a non-null callback.
     */
    public final BooleanCallback callback;

    public SafeBooleanCallback(BooleanCallback callback) {
        super();
        this.callback = callback;
    }

    @Override
    public boolean isReady(DownloadInfo task) {
        try {
            return this.callback.isReady(task);
        } catch (RemoteException re) {
            re.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isEnabled(DownloadInfo task) {
        try {
            return this.callback.isEnabled(task);
        } catch (RemoteException re) {
            re.printStackTrace();
            return false;
        }
    }

    @Override
    public boolean isAllowed(DownloadInfo task) {
        try {
            return this.callback.isAllowed(task);
        } catch (RemoteException re) {
            re.printStackTrace();
            return false;
        }
    }
}
