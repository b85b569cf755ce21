/*
 * Holds four values set by the constructor and returned unchanged by the getters. The fields are
 * public and non-final, so callers can still overwrite them after construction.
 */
package app.download.lib.core.api.model;

/**
 * One app-download ad: its id, the APK URL, the app's name and the ad's extra data.
 */
public class DownloadModel {
    public long id;
    public String downloadUrl;
    public String name;
    public String extra;

    public DownloadModel(long id, String downloadUrl, String name, String extra) {
        this.id = id;
        this.downloadUrl = downloadUrl;
        this.name = name;
        this.extra = extra;
    }

    public long getId() {
        return id;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public String getName() {
        return name;
    }

    public String getExtra() {
        return extra;
    }
}
