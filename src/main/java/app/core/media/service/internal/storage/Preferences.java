package app.core.media.service.internal.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's int settings, kept in its shared preferences.
 */
public class Preferences {
    public final SharedPreferences prefs;

    public Preferences(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static Preferences of(Context context) {
        return new Preferences(context.getSharedPreferences("download_settings", Context.MODE_PRIVATE));
    }

    public int getInt(String key, int defaultValue) {
        return prefs.getInt(key, defaultValue);
    }
}
