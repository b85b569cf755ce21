// Stand-in for the kotlin.collections file facades CollectionsKt / MapsKt (obfuscated kotlin-stdlib copy);
// each member hands on to kotlin-stdlib.
package long_.break_;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import long_.try_;

public final class for_ {
    private for_() {
    }

    /** arrayListOf(vararg) */
    @SafeVarargs
    public static <T> ArrayList<T> do__4(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }

    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> if__4(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** hashMapOf(vararg Pair) */
    @SafeVarargs
    public static <K, V> HashMap<K, V> if__5(try_<? extends K, ? extends V>... pairs) {
        return MapsKt.hashMapOf(toPairs(pairs));
    }

    /** mapOf(vararg Pair) */
    @SafeVarargs
    public static <K, V> Map<K, V> do__6(try_<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(toPairs(pairs));
    }

    /** throwIndexOverflow() */
    public static void do__12() {
        CollectionsKt.throwIndexOverflow();
    }

    @SuppressWarnings("unchecked")
    private static <K, V> Pair<K, V>[] toPairs(try_<? extends K, ? extends V>[] pairs) {
        Pair<K, V>[] result = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = new Pair<>(pairs[i].int__2, pairs[i].new__2);
        }
        return result;
    }
}
