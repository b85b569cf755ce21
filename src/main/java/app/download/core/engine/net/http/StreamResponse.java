package app.download.core.engine.net.http;

import java.io.IOException;
import java.io.InputStream;

/**
 * Answer to a GET request: an HttpResponse whose body can be read.
 */
public interface StreamResponse extends HttpResponse {

    InputStream openStream() throws IOException;

    void release();
}
