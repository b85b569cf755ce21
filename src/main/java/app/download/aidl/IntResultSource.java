package app.download.aidl;

/**
 * Maps a long (a content length) to an int answer (a chunk count).
 */
public interface IntResultSource {

    int resolve(long value);
}
