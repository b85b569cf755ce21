// Stand-in for kotlin.jvm.internal.Intrinsics under another obfuscated name (runtime helpers copy); hands on to Intrinsics.
package runtime.support.checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    /** throwParameterIsNullException(name) */
    public static void throwParameterIsNull(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }

    /** areEqual(a, b) */
    public static boolean objectsEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
