/*
 * Static holders: one shared empty JSONObject and two mutable strings that stay null until
 * assigned.
 */
package app.download.sdk.core.engine.constants;

import org.json.JSONObject;

/**
 * Key read from the host config ("kllk"), and the empty config.
 */
public class HostConfig {

    public static final JSONObject emptyConfig = new JSONObject();
    public static String key;
    public static String upperKey;
}
