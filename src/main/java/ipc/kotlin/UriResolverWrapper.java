/*
 * Lets local code ask a remote StatusListener for a Uri by file name and media type. A
 * RemoteException is printed and becomes a null Uri, so callers must handle null.
 */
package ipc.kotlin;

import android.net.Uri;
import android.os.RemoteException;

import app.service.ipc.NotificationConfig;
import app.service.ipc.StatusListener;

public final class UriResolverWrapper implements NotificationConfig {
    public final StatusListener listener;

    public UriResolverWrapper(StatusListener listener) {
        super();
        this.listener = listener;
    }

    public Uri resolveUri(String fileName, String mediaType) {
        try {
            return listener.resolveUri(fileName, mediaType);
        } catch (RemoteException re) {
            re.printStackTrace();
            return null;
        }
    }
}
