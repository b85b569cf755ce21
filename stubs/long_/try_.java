// Stand-in for kotlin.Pair (obfuscated kotlin-stdlib copy): int__2 = first, new__2 = second.
package long_;

import java.io.Serializable;

public class try_<A, B> implements Serializable {
    public final A int__2;
    public final B new__2;

    public try_(A first, B second) {
        this.int__2 = first;
        this.new__2 = second;
    }
}
