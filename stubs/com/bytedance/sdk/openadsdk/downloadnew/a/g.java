// Stands in for the ad SDK (downloadnew.a.g): the SDK's download entry, handing each call to the host's AdDownloader.
package com.bytedance.sdk.openadsdk.downloadnew.a;

import android.content.Context;

import app.download.lib.ad.AdDownloader;
import app.download.lib.api.base.Downloader;
import app.download.lib.core.api.model.DownloadController;
import app.download.lib.core.api.model.DownloadEventConfig;
import app.download.lib.core.api.model.DownloadModel;
import app.player.model.PlayerEventListener;

public class g {
    // The download path the SDK was configured with (null: the engine's default).
    public static String a_4;
    private static final g INSTANCE = new g();

    public static g d() {
        return INSTANCE;
    }

    public Downloader getDownloader() {
        return AdDownloader.getInstance();
    }

    public void bindDownload(Context context, int listenerId, PlayerEventListener listener, DownloadModel model) {
        AdDownloader.getInstance().dispatcher.bindDownload(context, listenerId, listener, model);
    }

    public void unbindDownload(String url, int listenerId) {
        AdDownloader.getInstance().dispatcher.unbindDownload(url, listenerId);
    }

    public void sendDownload(String url, long id, int action, DownloadEventConfig config, DownloadController controller) {
        AdDownloader.getInstance().dispatcher.sendDownload(url, id, action, config, controller);
    }

    public void setDownloadPaused(String url, boolean paused) {
        AdDownloader.getInstance().dispatcher.setDownloadPaused(url, paused);
    }
}
