/*
 * Two callbacks with the same shape: an int code, a message and a JSONObject of extra detail.
 */
package app.download.sdk.core.engine.listener;

import org.json.JSONObject;

/**
 * Receives engine events and errors for logging.
 */
public interface DownloadListener {

    void onEvent(int eventId, String message, JSONObject extra);

    void onError(int errCode, String errMessage, JSONObject extra);
}
