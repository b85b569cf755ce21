// Stand-in for kotlin.coroutines.Continuation (obfuscated kotlin-stdlib copy); it is kotlin's own Continuation
// (resumeWith resumes the suspended coroutine).
package long_.kotlin;

import kotlin.coroutines.Continuation;

public interface int_<T> extends Continuation<T> {
}
