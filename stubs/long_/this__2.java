// Stand-in for kotlin.Unit (obfuscated kotlin-stdlib copy): its one value do__4 is kotlin's own Unit.INSTANCE.
package long_;

import kotlin.Unit;

public final class this__2 {
    public static final Unit do__4 = Unit.INSTANCE;

    private this__2() {
    }
}
