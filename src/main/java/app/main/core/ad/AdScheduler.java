/*
 * A static utility that posts a callback to the main looper to run 60 seconds later.
 */
package app.main.core.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** Runs a callback on the main thread after a fixed delay. */
public final class AdScheduler {
    public static final long DELAY_MILLIS = 60_000L;

    public interface Callback {
        void run();
    }

    private AdScheduler() {
    }

    public static void schedule(Context context, final Callback callback) {
        // Each call creates its own Handler and keeps no reference to the Runnable, so a scheduled
        // run cannot be removed through this class.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                callback.run();
            }
        }, DELAY_MILLIS);
    }
}
