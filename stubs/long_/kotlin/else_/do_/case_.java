// Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda (obfuscated kotlin-stdlib copy). It is kotlin's own
// SuspendLambda: do__5 = create(value, completion), if__3 = invokeSuspend(result); kotlin's BaseContinuationImpl
// runs the state machine and resumes the completion.
package long_.kotlin.else_.do_;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import long_.kotlin.char_.do_;
import long_.kotlin.int_;
import long_.this__2;

public abstract class case_ extends SuspendLambda implements int_<Object> {
    @SuppressWarnings("unchecked")
    public case_(int arity, int_ completion) {
        super(arity, completion);
    }

    public abstract int_<this__2> do__5(Object value, int_<?> completion);

    public abstract Object if__3(Object result);

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation) do__5(value, (int_<?>) completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        Object outcome = if__3(result);
        return outcome == do_.COROUTINE_SUSPENDED ? IntrinsicsKt.getCOROUTINE_SUSPENDED() : outcome;
    }
}
