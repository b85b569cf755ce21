/*
 * Binder stub over a JsonStore. Stored JSON text is returned as is, and incoming text is parsed
 * into a JSONObject before loadJson receives it.
 */
package ipc.kotlin;

import android.text.TextUtils;

import app.service.ipc.EventSource;
import app.service.remote.client.core.ipc.JsonStore;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonSettings extends EventSource.Stub {
    public final JsonStore source;

    public JsonSettings(JsonStore source) {
        this.source = source;
    }

    @Override
    public String getJson() {
        return source.getJson();
    }

    @Override
    public void setJson(String json) {
        // TextUtils.isEmpty also covers null, so null or empty input leaves the store untouched.
        if (TextUtils.isEmpty(json)) return;
        try {
            JSONObject keyValues = new JSONObject(json);
            source.loadJson(keyValues);
        } catch (JSONException e) {
            // Malformed JSON is only logged and loadJson is not called, so a bad payload changes
            // nothing.
            e.printStackTrace();
        }
    }

    @Override
    public int[] getLevels() {
        if(source instanceof JsonStore) return source.getLevels();
        return null;
    }
}
