// Stand-in for kotlin.coroutines.EmptyCoroutineContext (obfuscated kotlin-stdlib copy); int__2 = INSTANCE.
package long_.kotlin;

import kotlin.coroutines.EmptyCoroutineContext;

public final class case_ extends try_ {
    public static final case_ int__2 = new case_();

    private case_() {
        super(EmptyCoroutineContext.INSTANCE);
    }
}
