// Stand-in for kotlin.jvm.internal.Intrinsics.throwNpe under another obfuscated name (runtime helpers copy).
package support.lang.internal;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void throwNpe() {
        Intrinsics.throwNpe();
    }
}
