/*
 * Binder stub for LongToIntMapper whose rateOf passes the long straight to an IntResultSource and
 * returns its resolve result unchanged.
 */
package ipc.kotlin;

import app.service.ipc.LongToIntMapper;
import app.download.aidl.IntResultSource;

public final class RateLimiterAdapter extends LongToIntMapper.Stub {
    public final IntResultSource estimator;

    public RateLimiterAdapter(IntResultSource estimator) {
        this.estimator = estimator;
    }

    @Override
    public int rateOf(long value) {
        return estimator.resolve(value);
    }
}
