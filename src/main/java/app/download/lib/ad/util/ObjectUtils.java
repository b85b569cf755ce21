package app.download.lib.ad.util;

public class ObjectUtils {
    /**
     * The first element that is not null, or null when all are.
     */
    public static <T> T firstNonNull(T[] values) {
        for (T value : values) {
            if (value != null) {
                return value;
            }
        }
        return null;
    }
}
