/*
 * Forwards queryLong from a local LongResultSource to a remote LongCallback. When the binder call
 * throws RemoteException, it prints the trace and returns 0L, so a failure looks the same as a
 * real zero.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.ipc.LongCallback;
import app.download.aidl.LongResultSource;

public final class LongCallbackWrapper implements LongResultSource {
    public final LongCallback delegate;

    public LongCallbackWrapper(LongCallback delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public long queryLong(int type, int amount) {
        try {
            return this.delegate.queryLong(type, amount);
        } catch (RemoteException re) {
            re.printStackTrace();
            return 0L;
        }
    }
}
