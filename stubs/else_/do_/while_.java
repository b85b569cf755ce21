// Stand-in for kotlinx.coroutines.CoroutineScope (obfuscated kotlinx-coroutines copy): if__3() = getCoroutineContext().
package else_.do_;

public interface while_ {
    long_.kotlin.try_ if__3();
}
