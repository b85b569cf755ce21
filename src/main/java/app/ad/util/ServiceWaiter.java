/*
 * Passes the binder from a service connection to another thread through a one-slot blocking queue,
 * so a caller can wait for it after binding.
 */
package app.ad.util;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceWaiter implements ServiceConnection {
    // Receives the binder once the service connects
    public final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    /**
     * Neither callback here changes this flag.
     */
    public boolean bound = false;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        try {
            // put blocks while the single slot is full, so a second connection waits until the
            // first binder is taken; on interruption the binder is dropped.
            this.binderQueue.put(service);
        } catch (InterruptedException e) {
        }

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    /**
     * The argument is not kept.
     */
    public ServiceWaiter(app.ad.model.AdPlaceholder obj) {
    }
}
