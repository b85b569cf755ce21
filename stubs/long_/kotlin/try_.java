// Stand-in for kotlin.coroutines.CoroutineContext (obfuscated kotlin-stdlib copy): holds the kotlin context it stands for.
package long_.kotlin;

import kotlin.coroutines.CoroutineContext;

public class try_ {
    public final CoroutineContext context;

    public try_(CoroutineContext context) {
        this.context = context;
    }
}
