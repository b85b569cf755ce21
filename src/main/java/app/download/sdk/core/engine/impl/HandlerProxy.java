/*
 * A process-wide singleton created with double-checked locking; start creates and starts a single
 * HandlerThread on its first call.
 */
package app.download.sdk.core.engine.impl;

import android.os.HandlerThread;

/**
 * The engine's background handler thread, started once per process.
 */
public class HandlerProxy {

    public static volatile HandlerProxy instance;
    public final boolean daemon;
    public volatile HandlerThread thread;

    public HandlerProxy(boolean daemon) {
        this.daemon = daemon;
    }

    /**
     * The daemon flag only matters on the first call; later calls get the existing instance
     * whatever flag they pass.
     */
    public static HandlerProxy getInstance(boolean daemon) {
        if (instance == null) {
            synchronized (HandlerProxy.class) {
                if (instance == null) {
                    instance = new HandlerProxy(daemon);
                }
            }
        }
        return instance;
    }

    /**
     * Synchronized and null-checked, so repeated calls start the thread at most once; setDaemon
     * runs before start, as Thread requires.
     */
    public synchronized void start() {
        if (thread == null) {
            thread = new HandlerThread("DownloadHandlerProxy");
            thread.setDaemon(daemon);
            thread.start();
        }
    }
}
