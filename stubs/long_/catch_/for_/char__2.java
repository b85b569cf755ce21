// Stand-in for kotlin.jvm.internal.Lambda (obfuscated kotlin-stdlib copy); it is kotlin's own Lambda.
package long_.catch_.for_;

import kotlin.jvm.internal.Lambda;

public abstract class char__2<R> extends Lambda<R> {
    public char__2(int arity) {
        super(arity);
    }
}
