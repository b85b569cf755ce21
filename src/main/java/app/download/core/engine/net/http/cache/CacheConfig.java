package app.download.core.engine.net.http.cache;

/**
 * How long HEAD answers stay usable.
 */
public class CacheConfig {

    public static long entryMaxAgeMs = 5 * 60 * 1000L;
}
