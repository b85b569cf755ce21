/*
 * Contract for sending a request by URL, method and parameter map, or uploading raw bytes with a
 * content type and timeout, with both reporting through StringResultCallback.
 */
package app.core.callback;

import java.util.Map;

public interface RequestSender {

    void send(String url, String method, Map<String, Object> params, StringResultCallback callback);

    void upload(String url, byte[] data, String contentType, int timeout, StringResultCallback callback);

}
