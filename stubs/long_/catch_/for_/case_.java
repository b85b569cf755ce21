// Stand-in for kotlin.jvm.internal.Intrinsics (obfuscated kotlin-stdlib copy); each member hands on to Intrinsics.
package long_.catch_.for_;

import kotlin.jvm.internal.Intrinsics;

public final class case_ {
    private case_() {
    }

    /** throwParameterIsNullException(name) */
    public static void do__8(String paramName) {
        Intrinsics.checkNotNullParameter(null, paramName);
    }

    /** checkExpressionValueIsNotNull(value, expression) */
    public static void do__7(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** throwNpe() */
    public static void if__4() {
        Intrinsics.throwNpe();
    }

    /** throwUninitializedPropertyAccessException(name) */
    public static void if__3(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
