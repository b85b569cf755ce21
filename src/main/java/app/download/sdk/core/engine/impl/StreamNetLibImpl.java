/*
 * Implements StreamNetLib with OkHttp. Each request runs a blocking GET on the shared client, or
 * on a derived client with a different connect timeout. It returns a StreamResponse that reads
 * status, headers and body from the live Response. addHeaders is shared with HeadNetLibImpl, so
 * HEAD and GET send the same filtered headers.
 */
package app.download.sdk.core.engine.impl;

import app.download.core.engine.net.http.StreamResponse;
import app.download.sdk.core.engine.aidl.AppHolder;
import app.download.sdk.core.engine.net.StreamNetLib;
import char_.long_.do_.int_.if_.download.TaskKey;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends GET requests through the engine's OkHttp client; a positive connectTime (ms) overrides
 * the connect timeout.
 */
public class StreamNetLibImpl implements StreamNetLib {

    @Override
    public StreamResponse request(int connectTime, String url, List<TaskKey> headers) throws IOException {
        OkHttpClient client = AppHolder.getOkHttpClient();
        // newBuilder derives a client that shares the original's connection pool and dispatcher,
        // leaving the shared client's timeout unchanged; a value of 0 or less keeps the default.
        if (connectTime > 0) {
            client = client.newBuilder().connectTimeout(connectTime, TimeUnit.MILLISECONDS).build();
        }
        Request.Builder builder = new Request.Builder().url(url).get();
        addHeaders(builder, headers);
        final Response response = client.newCall(builder.build()).execute();
        return new StreamResponse() {
            @Override
            public InputStream openStream() {
                ResponseBody body = response.body();
                // A response without a body gives null, so callers must check before reading.
                return body == null ? null : body.byteStream();
            }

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
                // close and release both close the response; either one frees the connection and
                // ends the stream returned by openStream.
                response.close();
            }

            @Override
            public void release() {
                response.close();
            }
        };
    }

    /**
     * Each TaskKey is a header name and value; the engine's own host-ip hint is not sent.
     */
    public static void addHeaders(Request.Builder builder, List<TaskKey> headers) {
        if (headers == null) {
            return;
        }
        for (TaskKey key : headers) {
            // Entries with a null name or value are skipped, as is any name starting with the
            // host-ip prefix; addHeader appends, so repeated names are all sent.
            if (key != null && key.name != null && key.value != null
                    && !key.name.startsWith("ss_d_request_host_ip")) {
                builder.addHeader(key.name, key.value);
            }
        }
    }
}
