// Stand-in for kotlinx.coroutines.AbstractCoroutine (obfuscated kotlinx-coroutines copy). It is kotlinx's own
// AbstractCoroutine: do__23 = start(start, receiver, block), do__6 = cancel(cause); as a scope (the receiver of
// the block) if__3() = getCoroutineContext().
package else_.do_;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineStart;
import long_.catch_.if_.kotlin;
import long_.kotlin.int_;
import long_.kotlin.try_;

public abstract class if_<T> extends AbstractCoroutine<T> implements e, int_<T>, while_ {
    public if_(try_ parentContext, boolean active) {
        super(parentContext.context, true, active);
    }

    @SuppressWarnings("unchecked")
    public final void do__23(double_ start, Object receiver, kotlin block) {
        start(CoroutineStart.valueOf(start.name()), receiver, block);
    }

    @Override
    public try_ if__3() {
        return new try_(getCoroutineContext());
    }

    @Override
    public void do__6(CancellationException cause) {
        cancel(cause);
    }
}
