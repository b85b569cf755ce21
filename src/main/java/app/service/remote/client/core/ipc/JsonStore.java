/*
 * Settings holder contract: exports a JSON string, loads a JSONObject, returns an int array.
 */
package app.service.remote.client.core.ipc;

import org.json.JSONObject;

/**
 * Settings kept as JSON.
 */
public interface JsonStore {

    String getJson();

    void loadJson(JSONObject json);

    int[] getLevels();
}
