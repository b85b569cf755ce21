/*
 * An abstraction for GET requests; connectTime lets a caller override the connect timeout per
 * request, and StreamNetLibImpl treats 0 or less as keeping the client default.
 */
package app.download.sdk.core.engine.net;

import app.download.core.engine.net.http.StreamResponse;
import char_.long_.do_.int_.if_.download.TaskKey;

import java.io.IOException;
import java.util.List;

/**
 * A network library the engine sends GET requests through; TaskKeys are request headers.
 */
public interface StreamNetLib {

    StreamResponse request(int connectTime, String url, List<TaskKey> headers) throws IOException;
}
