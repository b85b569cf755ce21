/*
 * An abstraction for HEAD requests: takes a url and a header list, returns an HttpResponse, and
 * throws IOException on failure.
 */
package app.download.sdk.core.engine.net;

import app.download.core.engine.net.http.HttpResponse;
import char_.long_.do_.int_.if_.download.TaskKey;

import java.io.IOException;
import java.util.List;

/**
 * A network library the engine sends HEAD requests through; TaskKeys are request headers.
 */
public interface NetLib {

    HttpResponse request(String url, List<TaskKey> headers) throws IOException;
}
