// Stand-in for the kotlinx.coroutines.CoroutineContextKt facade (obfuscated kotlinx-coroutines copy):
// do__4 = CoroutineScope.newCoroutineContext(context), handed on to kotlinx.
package else_.do_;

import kotlinx.coroutines.CoroutineContextKt;
import long_.kotlin.try_;

public final class float_ {
    private float_() {
    }

    public static try_ do__4(while_ scope, try_ context) {
        return new try_(CoroutineContextKt.newCoroutineContext(() -> scope.if__3().context, context.context));
    }
}
