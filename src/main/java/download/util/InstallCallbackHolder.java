/*
 * A process-wide singleton whose volatile field lets any thread set or read the install listener
 * without locks.
 */
package download.util;

import sdk.download.base.callback.InstallListener;

/**
 * Holds the app's install listener.
 */
public class InstallCallbackHolder {
    private static final InstallCallbackHolder INSTANCE = new InstallCallbackHolder();
    public volatile InstallListener installListener;

    public static InstallCallbackHolder getInstance() {
        return INSTANCE;
    }
}
