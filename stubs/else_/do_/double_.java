// Stand-in for kotlinx.coroutines.CoroutineStart (obfuscated kotlinx-coroutines copy); each constant names
// kotlinx's own CoroutineStart of the same name.
package else_.do_;

public enum double_ {
    DEFAULT,
    LAZY
}
