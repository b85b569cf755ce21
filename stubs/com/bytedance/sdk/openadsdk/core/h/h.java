// Stands in for the ad SDK (core.h.h): the SDK's settings; q() tells whether app downloads go through the host's ad downloader.
package com.bytedance.sdk.openadsdk.core.h;

public class h {
    public boolean useAdDownloader;

    public h(boolean useAdDownloader) {
        this.useAdDownloader = useAdDownloader;
    }

    public boolean q() {
        return useAdDownloader;
    }
}
