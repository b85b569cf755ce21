/*
 * Serves one 300 KiB random file over HTTP on a loopback port that the system chooses, for
 * download tests. HEAD requests get the length and are counted; GET requests honour the start of a
 * Range header, and paths under /slow send the data with pauses. The static await polls a
 * condition while running Robolectric's main looper.
 */
package cn.lloyd.savage.download;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/** Local HTTP server with one file (Range honoured); /slow sends it in small timed pieces. */
public class FileServer {
    /**
     * 300 * 1024 = 307200 bytes, filled from Random(7), so the content is the same on every run.
     */
    public final byte[] data = new byte[300 * 1024];
    public final HttpServer server;
    /**
     * Counts HEAD requests only; GET requests are not counted here.
     */
    public final AtomicInteger heads = new AtomicInteger();
    /**
     * The Range header of the most recent GET, or null when that request had none.
     */
    public volatile String lastRange;

    public FileServer() throws Exception {
        new Random(7).nextBytes(data);
        // Port 0 lets the system pick a free port; url() reads the actual port back from the
        // server's address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Any path not ending in .bin gets a 404 with no body (length -1).
            if (!path.endsWith(".bin")) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            exchange.getResponseHeaders().add("Accept-Ranges", "bytes");
            if ("HEAD".equals(exchange.getRequestMethod())) {
                heads.incrementAndGet();
                exchange.getResponseHeaders().add("Content-Length", String.valueOf(data.length));
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
                return;
            }
            String range = exchange.getRequestHeaders().getFirst("Range");
            lastRange = range;
            // Takes the first run of digits before the dash, so "bytes=1000-" gives 1000; any
            // range end is ignored, and the reply always runs to the last byte.
            int from = range == null ? 0 : Integer.parseInt(range.replaceAll("\\D*(\\d+)-.*", "$1"));
            if (range != null) {
                // For from = 1000 this gives "bytes 1000-307199/307200", and the next line sends
                // 306200 bytes with status 206.
                exchange.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (data.length - 1) + "/" + data.length);
            }
            exchange.sendResponseHeaders(range == null ? 200 : 206, data.length - from);
            try (OutputStream out = exchange.getResponseBody()) {
                boolean slow = path.startsWith("/slow");
                // Writes in 8192-byte pieces and flushes each one; /slow sleeps 20 ms after each
                // piece, so a full 307200-byte file takes 38 pieces, or about 760 ms.
                for (int i = from; i < data.length; i += 8192) {
                    out.write(data, i, Math.min(8192, data.length - i));
                    out.flush();
                    if (slow) {
                        Thread.sleep(20);
                    }
                }
            } catch (Exception ignored) {
                // the client went away (pause or cancel)
            }
            exchange.close();
        });
        // A cached pool lets a slow or stalled response run alongside HEAD and other GET requests.
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    public String url(String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Runs main-looper work until the condition holds (at most 10 s). */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        // At most 1000 rounds of idling the looper and then sleeping 10 ms, about 10 s in all.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One last idle and check, so a condition met during the final sleep still counts.
        shadowOf(Looper.getMainLooper()).idle();
        return condition.getAsBoolean();
    }
}
