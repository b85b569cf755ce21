/*
 * Shared no-argument Kotlin function that does nothing and returns Unit. Its single INSTANCE can
 * fill any callback slot where no action is wanted.
 */
package app.ad.download;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResultLambda extends Lambda implements Function0 {
    public static final ResultLambda INSTANCE = new ResultLambda();

    public ResultLambda() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
