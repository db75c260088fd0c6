package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpCacheTest {

    private static ResponseCache.Entry entryFor(String... headerPairs) {
        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < headerPairs.length; i += 2) {
            headers.put(headerPairs[i], headerPairs[i + 1]);
        }
        return ViewUtilsKt.parseCacheHeaders(new HttpResponse<>(200, null, new byte[] {1}, headers, null));
    }

    @Test
    public void cacheHeadersGiveTheEntry() {
        assertEquals(784111777000L, ViewUtilsKt.parseHttpDate("Sun, 06 Nov 1994 08:49:37 GMT"));
        assertEquals(0L, ViewUtilsKt.parseHttpDate("yesterday"));

        assertNull(entryFor("Cache-Control", "max-age=60, no-cache"));

        long now = System.currentTimeMillis();
        ResponseCache.Entry entry = entryFor("Cache-Control", "max-age=60, stale-while-revalidate=30",
                "ETag", "\"v1\"", "Last-Modified", "Sun, 06 Nov 1994 08:49:37 GMT");
        assertEquals(60000L, entry.softTtl - now, 1000L);
        assertEquals(90000L, entry.ttl - now, 1000L);
        assertEquals("\"v1\"", entry.etag);
        assertEquals(784111777000L, entry.lastModified);
        assertEquals(1, entry.data[0]);

        entry = entryFor("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate");
        assertEquals(entry.softTtl, entry.ttl);

        // Expires 300 s after the server's Date, whatever the device clock says.
        entry = entryFor("Date", "Sun, 06 Nov 1994 08:49:37 GMT", "Expires", "Sun, 06 Nov 1994 08:54:37 GMT");
        assertEquals(300000L, entry.softTtl - now, 1000L);
        assertEquals(entry.softTtl, entry.ttl);
        assertEquals(0L, entryFor("Expires", "Sun, 06 Nov 1994 08:54:37 GMT").ttl);
    }

    @Test
    public void requestQueueFetchesCachesAndReportsErrors() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/ok", exchange -> {
            hits.incrementAndGet();
            byte[] body = "hello".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Cache-Control", "max-age=60");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        Context context = RuntimeEnvironment.getApplication();
        HttpRequestQueue queue = ViewUtilsKt.newRequestQueue(context, null);
        try {
            assertEquals(new File(context.getCacheDir(), "volley"), queue.cache.rootDirectory);
            assertTrue(queue.cacheWorker.isAlive());
            for (NetworkWorker worker : queue.networkWorkers) {
                assertTrue(worker.isAlive());
            }

            assertEquals("hello", fetch(queue, base + "/ok"));
            assertTrue(queue.cache.getFileForKey(base + "/ok").exists());
            // The second answer comes from the disk cache.
            assertEquals("hello", fetch(queue, base + "/ok"));
            assertEquals(1, hits.get());

            NetworkRequest notFound = (NetworkRequest) fetch(queue, base + "/missing");
            assertEquals(404, notFound.response.code);
            server.stop(0);
            NetworkRequest refused = (NetworkRequest) fetch(queue, base + "/ok-" + hits.get());
            assertNull(refused.response);
        } finally {
            server.stop(0);
            queue.cacheWorker.quit = true;
            queue.cacheWorker.interrupt();
            for (NetworkWorker worker : queue.networkWorkers) {
                worker.quit = true;
                worker.interrupt();
            }
        }
    }

    /** Returns the body text, or the error. */
    private static Object fetch(HttpRequestQueue queue, String url) throws InterruptedException {
        List<Object> results = new ArrayList<>();
        queue.add(new HttpRequestQueue.Request(url, new HttpRequestQueue.Listener() {
            @Override
            public void onResponse(HttpResponse<byte[]> response) {
                results.add(new String(response.body, StandardCharsets.UTF_8));
            }

            @Override
            public void onError(ResponseError error) {
                results.add(error);
            }
        }));
        for (int i = 0; i < 250 && results.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return results.get(0);
    }
}
