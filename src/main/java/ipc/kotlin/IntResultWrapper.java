/*
 * Lets local code turn a content length into an int through a remote LongToIntMapper's rateOf. If
 * the binder call fails, the trace is printed and 0 is returned.
 */
package ipc.kotlin;

import android.os.RemoteException;

import app.service.ipc.LongToIntMapper;
import app.download.aidl.IntResultSource;

public final class IntResultWrapper implements IntResultSource {
    public final LongToIntMapper delegate;

    public IntResultWrapper(LongToIntMapper delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public int resolve(long contentLength) {
        try {
            return this.delegate.rateOf(contentLength);
        } catch (RemoteException re) {
            re.printStackTrace();
            return 0;
        }
    }
}
