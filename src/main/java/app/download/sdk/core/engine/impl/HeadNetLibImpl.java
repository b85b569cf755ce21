/*
 * Implements NetLib with OkHttp. It builds a HEAD request, adds the task headers through
 * StreamNetLibImpl.addHeaders, executes it synchronously on the shared client, and wraps the
 * Response so status and headers are read from it on demand.
 */
package app.download.sdk.core.engine.impl;

import app.download.core.engine.net.http.HttpResponse;
import app.download.sdk.core.engine.aidl.AppHolder;
import app.download.sdk.core.engine.net.NetLib;
import char_.long_.do_.int_.if_.download.TaskKey;

import java.io.IOException;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends HEAD requests through the engine's OkHttp client.
 */
public class HeadNetLibImpl implements NetLib {

    @Override
    public HttpResponse request(String url, List<TaskKey> headers) throws IOException {
        Request.Builder builder = new Request.Builder().url(url).head();
        StreamNetLibImpl.addHeaders(builder, headers);
        // execute blocks the calling thread and throws IOException on failure. The returned
        // wrapper owns the response, so the caller must close it to free the connection.
        final Response response = AppHolder.getOkHttpClient().newCall(builder.build()).execute();
        return new HttpResponse() {
            @Override
            public String getHeader(String name) {
                return response.header(name);
            }

            @Override
            public int getStatusCode() {
                return response.code();
            }

            @Override
            public void close() {
                response.close();
            }
        };
    }
}
