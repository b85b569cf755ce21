/*
 * On each broadcast it looks up the active network through ConnectivityManager and hands control
 * to the shared task manager only when that network is connected.
 */
package app.download.sdk.core.engine.aidl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * When the network comes back, resumes the failed tasks that have auto retry on.
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    public NetworkChangeReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // A missing ConnectivityManager, no active network, a disconnected network or an unset
        // task manager each make the broadcast a no-op.
        if (info != null && info.isConnected() && AppHolder.taskManager != null) {
            AppHolder.taskManager.resumeAutoRetryTasks();
        }
    }
}
