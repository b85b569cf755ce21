/*
 * Local counterpart to TimerSource.dispatch: same three arguments, no Binder, no RemoteException.
 */
package app.service.ipc;

import app.service.remote.client.core.error.RequestCallback;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Local form of TimerSource.
 */
public interface TimerCallback {

    void dispatch(DownloadInfo info, RequestCallback error, int type);
}
