package app.download.sdk.core.engine.impl;

import app.download.sdk.core.service.setting.DownloadSettings;

/**
 * The engine's settings object.
 */
public class DownloadSettingsImpl extends DownloadSettings {
}
