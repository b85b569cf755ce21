/*
 * Serves a local NotificationConfig through a StatusListener binder stub. It passes the file name
 * and media type through and returns the resulting Uri as is, without catching any exception.
 */
package ipc.kotlin;

import android.net.Uri;

import app.service.ipc.NotificationConfig;
import app.service.ipc.StatusListener;

public final class UriResolverAdapter extends StatusListener.Stub {
    public final NotificationConfig listener;

    public UriResolverAdapter(NotificationConfig listener) {
        super();
        this.listener = listener;
    }

    @Override
    public Uri resolveUri(String fileName, String mediaType) {
        return this.listener.resolveUri(fileName, mediaType);
    }
}
