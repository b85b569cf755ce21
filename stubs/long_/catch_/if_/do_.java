// Stand-in for kotlin.jvm.functions.Function0 (obfuscated kotlin-stdlib copy): if__3() = invoke().
package long_.catch_.if_;

public interface do_<R> {
    R if__3();
}
