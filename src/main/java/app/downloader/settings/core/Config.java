/*
 * Reads an int setting from the global settings JSON.
 */
package app.downloader.settings.core;

import app.download.lib.ad.common.GlobalInfo;

/**
 * Download settings, read from the global settings object.
 */
public class Config {
    public static int getInt(String key, int defaultValue) {
        // optInt returns the default when the key is missing or its value is not a number.
        return GlobalInfo.getSettings().optInt(key, defaultValue);
    }
}
