/*
 * Abstract base whose subclasses supply an int id through getId; Helper is an empty, instantiable
 * nested class.
 */
package char_.long_.do_.int_.if_.download;

/**
 * Owner of a TaskRegistry: the task the registry's listeners belong to. DownloadInfo is the one
 * owner type in use.
 */
public abstract class AppHolder {

    public abstract int getId();

    /** Per-registry helper slot; holds nothing yet. */
    public static class Helper {
        public Helper() {
        }
    }
}
