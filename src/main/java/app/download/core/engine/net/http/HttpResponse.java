package app.download.core.engine.net.http;

/**
 * Answer to a HEAD request: status and headers.
 */
public interface HttpResponse {

    String getHeader(String name);

    int getStatusCode();

    void close();
}
