package app.download.report;

import app.downloader.settings.core.Config;

/**
 * Reporting settings, read from the download settings.
 */
public class Reporter {
    private static final Reporter SETTINGS = new Reporter();

    public static Reporter getSettings() {
        return SETTINGS;
    }

    public boolean isEnabled() {
        return Config.getInt("report_enabled", 1) == 1;
    }

    /**
     * A usable session is retried when the settings allow retries.
     */
    public boolean shouldRetry(long taskId, boolean usable) {
        return usable && Config.getInt("retry_enabled", 0) == 1;
    }
}
