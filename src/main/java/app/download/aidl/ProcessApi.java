package app.download.aidl;

import android.os.IBinder;

/**
 * Told when the download service's binder connects and goes away.
 */
public interface ProcessApi {

    void onServiceConnected(IBinder binder);

    void onServiceDisconnected();
}
