// Stand-in for kotlin.random.Random (obfuscated kotlin-stdlib copy); if__3 is Random.Default, handed on to kotlin's.
package long_.class_;

import kotlin.random.Random;

public final class for_ {
    public static final for_ if__3 = new for_(Random.Default);

    private final Random random;

    private for_(Random random) {
        this.random = random;
    }

    /** nextInt(from, until) */
    public int do__4(int from, int until) {
        return random.nextInt(from, until);
    }
}
