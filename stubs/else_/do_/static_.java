// Stand-in for kotlinx.coroutines.StandaloneCoroutine (private in kotlinx; obfuscated kotlinx-coroutines copy):
// the coroutine launch() returns; an uncaught failure goes to kotlinx's coroutine exception handling.
package else_.do_;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import long_.kotlin.try_;

public class static_ extends if_<Unit> {
    public static_(try_ parentContext, boolean active) {
        super(parentContext, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
