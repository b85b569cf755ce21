// Stand-in for kotlin.collections.CollectionsKt.listOf under another obfuscated name (runtime helpers copy).
package runtime.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListFactory {
    private ListFactory() {
    }

    @SafeVarargs
    public static <T> List<T> listOf(T... elements) {
        return CollectionsKt.listOf(elements);
    }
}
