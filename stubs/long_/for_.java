// Stand-in for kotlin.Lazy (obfuscated kotlin-stdlib copy); DownloadUtilsKt.lazyDefault backs it with kotlin's lazy().
package long_;

public interface for_<T> {
    T getValue();
}
