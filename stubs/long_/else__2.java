// Stand-in for kotlin.TypeCastException (obfuscated kotlin-stdlib copy); it is kotlin's own exception type.
package long_;

import kotlin.TypeCastException;

public class else__2 extends TypeCastException {
    public else__2(String message) {
        super(message);
    }
}
