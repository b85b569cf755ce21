/*
 * A started, not bound, service whose onBind returns null. onCreate gives the component manager
 * this context and attaches the service to the engine's holder. onDestroy detaches it and resets
 * DownloadComponentManager.serviceStarted to false.
 */
package com.ss.android.socialbase.downloader.impls;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.download.aidl.DownloadComponentManager;
import app.download.sdk.core.service.component.ServiceHolderImpl;

/**
 * The engine's service in the app process: while it runs, the in-process service holder can put
 * it in the foreground for downloads.
 */
public class DownloadHandleService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        // The context is handed over before the holder is fetched and cast to ServiceHolderImpl.
        DownloadComponentManager.initContext(this);
        ((ServiceHolderImpl) DownloadComponentManager.getHttpRequestClient()).attach(this);
    }

    @Override
    public void onDestroy() {
        ((ServiceHolderImpl) DownloadComponentManager.getHttpRequestClient()).attach(null);
        // The flag is reset after the holder is detached and before super.onDestroy.
        DownloadComponentManager.serviceStarted = false;
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
