// Stand-in for kotlin.jvm.functions.Function2 (obfuscated kotlin-stdlib copy); it is kotlin's own Function2, so a
// coroutine body that implements it can be started by kotlinx-coroutines.
package long_.catch_.if_;

import kotlin.jvm.functions.Function2;

public interface kotlin<P1, P2, R> extends Function2<P1, P2, R> {
}
