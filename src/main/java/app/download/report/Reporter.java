/*
 * One shared settings object that gives fixed answers: reporting is always disabled, and retry
 * depends only on the usable flag.
 */
package app.download.report;

/**
 * Reporting settings. The app sets none, so reporting retries are off.
 */
public class Reporter {
    private static final Reporter SETTINGS = new Reporter();

    public static Reporter getSettings() {
        return SETTINGS;
    }

    public boolean isEnabled() {
        return false;
    }

    /**
     * Only a usable session may be retried.
     */
    public boolean shouldRetry(long taskId, boolean usable) {
        // taskId is not consulted.
        return usable;
    }
}
