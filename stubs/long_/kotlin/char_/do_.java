// Stand-in for kotlin.coroutines.intrinsics.CoroutineSingletons (obfuscated kotlin-stdlib copy). The coroutine
// copy (long_.kotlin.else_.do_.case_) turns COROUTINE_SUSPENDED into kotlin's own marker.
package long_.kotlin.char_;

public enum do_ {
    COROUTINE_SUSPENDED
}
