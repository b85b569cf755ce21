/*
 * A single static method that builds one debug log line for each monitored request.
 */
package app.download.sdk.core.monitor;

import app.download.core.engine.net.http.HttpResponse;
import app.download.sdk.core.service.log.DownloadLogger;
import char_.long_.do_.int_.if_.download.DownloadInfo;

/**
 * Logs each monitored HEAD/GET: url, status or failure, time taken and net lib.
 */
public class ConnectMonitor {

    public static void report(HttpResponse response, String url, String hostIp, long costMs, String method,
                              int netLib, java.io.IOException error, DownloadInfo info) {
        // A response takes precedence over an error when both are given; if neither is given, the
        // line says no response.
        String result = response != null ? "status " + response.getStatusCode()
                : error != null ? "error " + error.getMessage() : "no response";
        // hostIp and info are optional; each is appended only when non-null.
        DownloadLogger.debug("ConnectMonitor", method + " " + url + (hostIp == null ? "" : " via " + hostIp)
                + " netLib=" + netLib + " " + result + " in " + costMs + "ms"
                + (info == null ? "" : " task=" + info.getId()));
    }
}
