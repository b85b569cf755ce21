// Stand-in for kotlin.TypeCastException under another obfuscated name (runtime helpers copy); it is kotlin's own type.
package runtime;

import kotlin.TypeCastException;

public class NullValueException extends TypeCastException {
    public NullValueException(String message) {
        super(message);
    }
}
