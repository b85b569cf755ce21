// Stand-in for kotlinx.coroutines.LazyStandaloneCoroutine (private in kotlinx; obfuscated kotlinx-coroutines copy):
// launch(start = LAZY) — the block is created now and started when the job starts.
package else_.do_;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import long_.catch_.if_.kotlin;
import long_.kotlin.try_;

public class k<T> extends static_ {
    private final Continuation<Unit> continuation;

    @SuppressWarnings("unchecked")
    public k(try_ parentContext, kotlin block) {
        super(parentContext, false);
        continuation = IntrinsicsKt.createCoroutineUnintercepted(block, this, this);
    }

    @Override
    protected void onStart() {
        IntrinsicsKt.intercepted(continuation).resumeWith(Unit.INSTANCE);
    }
}
