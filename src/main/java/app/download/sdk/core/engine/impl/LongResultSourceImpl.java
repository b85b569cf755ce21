/*
 * type is not used. amount is clamped to 0..5 before scaling, so 3 gives 3000, 9 gives 5000 and -2
 * gives 0.
 */
package app.download.sdk.core.engine.impl;

import app.download.aidl.LongResultSource;

/**
 * Retry delay in ms for the given attempt: one second per attempt, at most five.
 */
public class LongResultSourceImpl implements LongResultSource {

    @Override
    public long queryLong(int type, int amount) {
        return Math.min(Math.max(amount, 0), 5) * 1000L;
    }
}
