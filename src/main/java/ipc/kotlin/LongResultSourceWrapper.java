/*
 * Serves a local LongResultSource as a LongCallback binder, passing type and amount through
 * unchanged and returning the delegate's value as it is.
 */
package ipc.kotlin;

import app.download.aidl.LongResultSource;
import app.service.ipc.LongCallback;

/**
 * Exposes a local LongResultSource as a LongCallback binder.
 */
public final class LongResultSourceWrapper extends LongCallback.Stub {
    public final LongResultSource delegate;

    public LongResultSourceWrapper(LongResultSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long queryLong(int type, int amount) {
        return delegate.queryLong(type, amount);
    }
}
