/*
 * A callback with one method that takes a map of header names to values.
 */
package app.download.task;

import java.util.Map;

/**
 * Receives the response headers of a HEAD request (null when there are none).
 */
public interface ResponseListener {
    void onHeaders(Map<String, String> headers);
}
