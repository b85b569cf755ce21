// Stand-in for kotlin.jvm.internal.Intrinsics.checkNotNull under another obfuscated name (runtime helpers copy).
package lib.runtime.checks;

import kotlin.jvm.internal.Intrinsics;

public final class Checks {
    private Checks() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
