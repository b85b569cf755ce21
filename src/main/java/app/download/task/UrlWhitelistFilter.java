/*
 * Gates a download by its URL before consulting a DownloadGate. resolve returns the delegate's
 * evaluate result only when the URL is non-empty and starts with one of two fixed host prefixes,
 * each allowed over http or https. Otherwise, or when there is no delegate, it returns 1.
 */
package app.download.task;

import android.text.TextUtils;

import app.download.aidl.IntResultSource;

public class UrlWhitelistFilter implements IntResultSource {
    public DownloadGate delegate;
    public final String url;

    public UrlWhitelistFilter(DownloadGate delegate, String url) {
        this.delegate = delegate;
        this.url = url;
    }

    // Only URLs from the known package hosts are passed on to the delegate.
    @Override
    public int resolve(long session) {
        String url = this.url;
        // Prefixes are matched literally, so any other scheme, host or leading path is rejected.
        boolean accept = !TextUtils.isEmpty(url) && (url.startsWith("http://ad.toutiao.com/advertiser_package/") || url.startsWith("https://ad.toutiao.com/advertiser_package/") || (!TextUtils.isEmpty(url) && (url.startsWith("http://lf3-ttcdn-tos.pstatp.com/") || url.startsWith("https://lf3-ttcdn-tos.pstatp.com/"))));
        if (accept && this.delegate != null) {
            return this.delegate.evaluate(session);
        }
        return 1;
    }
}
