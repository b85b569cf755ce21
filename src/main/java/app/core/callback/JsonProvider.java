/*
 * Single-method contract for types that can render themselves as a JSONObject.
 */
package app.core.callback;

import org.json.JSONObject;

public interface JsonProvider {

    JSONObject toJson();
}
