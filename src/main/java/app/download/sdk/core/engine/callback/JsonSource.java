/*
 * One method returning a JSONObject, which the engine settings are loaded from.
 */
package app.download.sdk.core.engine.callback;

import org.json.JSONObject;

/**
 * Supplies the engine settings as JSON.
 */
public interface JsonSource {

    JSONObject load();
}
