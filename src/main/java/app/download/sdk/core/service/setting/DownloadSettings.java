/*
 * Keeps one shared JSON object of settings, which load replaces and the getters read.
 */
package app.download.sdk.core.service.setting;

import org.json.JSONObject;

/**
 * Engine settings read from the configured JSON; a missing key gives the default.
 */
public class DownloadSettings {

    public static final DownloadSettings global = new DownloadSettings();
    public volatile JSONObject json = new JSONObject();

    /** Settings of a task: tasks carry no own settings, so these are the global ones. */
    public static DownloadSettings obtain(int id) {
        return global;
    }

    public void load(JSONObject json) {
        // A null argument becomes an empty object, so every getter then returns its default.
        this.json = json == null ? new JSONObject() : json;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        Object value = json.opt(key);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        // Numbers count as booleans, 1 true and 0 false; a string such as "true" falls back to the
        // default.
        return value instanceof Number ? ((Number) value).intValue() != 0 : defaultValue;
    }

    public int getInt(String key, int defaultValue) {
        return json.optInt(key, defaultValue);
    }
}
