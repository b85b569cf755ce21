/*
 * Tracks the service currently attached to a holder: attach keeps it through a weak reference and
 * marks it alive, and a null attach clears the reference and both flags.
 */
package app.download.sdk.core.service.component;

import android.app.Service;

import app.download.aidl.DownloadServiceHolder;

import java.lang.ref.WeakReference;

/**
 * Base of the service holders: the running service (weakly) and its foreground/alive state.
 */
public abstract class ServiceHolderImpl implements DownloadServiceHolder {

    public volatile WeakReference<Service> serviceRef;
    public volatile boolean foreground;
    public volatile boolean serviceAlive;

    /** Called by a download service when it is created or destroyed. */
    public void attach(Service service) {
        // A weak reference does not keep a destroyed service reachable through the holder.
        serviceRef = service == null ? null : new WeakReference<>(service);
        serviceAlive = service != null;
        if (service == null) {
            foreground = false;
        }
    }
}
