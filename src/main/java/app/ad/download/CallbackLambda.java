/*
 * Wraps a call to the helper's openAdActivity in a no-argument Kotlin function, so code that
 * expects a Function0 can trigger it and receive Unit back.
 */
package app.ad.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackLambda extends Lambda implements Function0 {
    public final ApkDownloadHelper helper;

    public CallbackLambda(ApkDownloadHelper apkDownloadHelper) {
        super(0);
        this.helper = apkDownloadHelper;
    }

    @Override
    public Object invoke() {
        helper.openAdActivity();
        return Unit.INSTANCE;
    }
}
