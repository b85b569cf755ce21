/*
 * Same resolveUri signature as StatusListener, but a local call throwing no RemoteException.
 */
package app.service.ipc;

import android.net.Uri;

/**
 * Resolves the Uri under which a downloaded file is shown.
 */
public interface NotificationConfig {

    Uri resolveUri(String fileName, String mediaType);
}
