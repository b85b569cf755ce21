/*
 * One callback that receives each report as a JSONObject.
 */
package app.download.sdk.core.service.callback;

import org.json.JSONObject;

/**
 * Monitor a TaskRegistry reports task errors to, as JSON events.
 */
public interface DownloadMonitor {

    void onReport(JSONObject event);
}
