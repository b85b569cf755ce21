package app.download.lib.api.base;

/**
 * The downloader the ad SDK hands app downloads to; AdDownloader is the app's one.
 */
public interface Downloader {
}
