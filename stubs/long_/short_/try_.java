// Stand-in for kotlin.text.StringsKt (obfuscated kotlin-stdlib copy). The members are the `$default` forms:
// a set mask bit gives the parameter its default value; the work is handed on to StringsKt.
package long_.short_;

import java.util.List;

import kotlin.text.StringsKt;

public final class try_ {
    private try_() {
    }

    /** split$default(cs, delimiters, ignoreCase, limit, mask): bit 2 = ignoreCase, bit 4 = limit. */
    public static List<String> do__15(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }

    /** contains$default(cs, other, ignoreCase, mask): bit 2 = ignoreCase. */
    public static boolean do__21(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    /** replace$default(s, old, new, ignoreCase, mask): bit 4 = ignoreCase. */
    public static String do__14(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        return StringsKt.replace(text, oldValue, newValue, (mask & 4) == 0 && ignoreCase);
    }
}
