/*
 * Zero-argument Kotlin function that calls openAdActivity on the ApkDownloadHelper given at
 * construction each time it is invoked, then returns Unit.
 */
package app.ad.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SuspendBreakDelegate extends Lambda implements Function0 {

    public final ApkDownloadHelper delegate;

    public SuspendBreakDelegate(ApkDownloadHelper helper) {
        // Arity 0 matches Function0.
        super(0);
        this.delegate = helper;
    }

    @Override
    public Object invoke() {
        delegate.openAdActivity();
        return Unit.INSTANCE;
    }
}
