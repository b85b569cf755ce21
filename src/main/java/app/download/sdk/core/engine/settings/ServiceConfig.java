/*
 * Keeps the current settings in a volatile static. refresh reloads the shared global settings from
 * the JsonSource, or with null when none is set, and then republishes them.
 */
package app.download.sdk.core.engine.settings;

import app.download.sdk.core.engine.aidl.AppHolder;
import app.download.sdk.core.service.setting.DownloadSettings;

/**
 * The engine settings, loaded from the configured JsonSource.
 */
public class ServiceConfig {

    public static volatile DownloadSettings settings = DownloadSettings.global;

    public static void refresh() {
        DownloadSettings.global.load(AppHolder.jsonSource == null ? null : AppHolder.jsonSource.load());
        settings = DownloadSettings.global;
    }
}
