/*
 * Tests the HTTP layer: how cache headers become a ResponseCache.Entry, that a new request queue
 * starts its workers over a disk cache, and that a failed request surfaces as NetworkError with or
 * without a response. entryFor builds a 200 response with a one-byte body from name/value pairs
 * and hands it to parseCacheHeaders. The TTL checks compare against System.currentTimeMillis taken
 * just before, allowing one second.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpCacheTest {

    /**
     * Arguments alternate header name and value, so their count must be even; a later duplicate
     * name overwrites the earlier value.
     */
    private static ResponseCache.Entry entryFor(String... headerPairs) {
        Map<String, String> headers = new HashMap<>();
        for (int i = 0; i < headerPairs.length; i += 2) {
            headers.put(headerPairs[i], headerPairs[i + 1]);
        }
        return ViewUtilsKt.parseCacheHeaders(new HttpResponse<>(200, null, new byte[] {1}, headers, null));
    }

    @Test
    public void cacheHeadersGiveTheEntry() {
        // An RFC 1123 date gives its epoch milliseconds; text that does not parse gives 0.
        assertEquals(784111777000L, ViewUtilsKt.parseHttpDate("Sun, 06 Nov 1994 08:49:37 GMT"));
        assertEquals(0L, ViewUtilsKt.parseHttpDate("yesterday"));

        // no-cache yields no entry at all, even alongside a max-age.
        assertNull(entryFor("Cache-Control", "max-age=60, no-cache"));

        long now = System.currentTimeMillis();
        // max-age=60 puts softTtl 60 s ahead, and stale-while-revalidate=30 adds 30 s more to ttl,
        // 90 s in all.
        ResponseCache.Entry entry = entryFor("Cache-Control", "max-age=60, stale-while-revalidate=30",
                "ETag", "\"v1\"", "Last-Modified", "Sun, 06 Nov 1994 08:49:37 GMT");
        assertEquals(60000L, entry.softTtl - now, 1000L);
        assertEquals(90000L, entry.ttl - now, 1000L);
        assertEquals("\"v1\"", entry.etag);
        assertEquals(784111777000L, entry.lastModified);
        assertEquals(1, entry.data[0]);

        // must-revalidate removes the stale window, so ttl equals softTtl.
        entry = entryFor("Cache-Control", "max-age=60, stale-while-revalidate=30, must-revalidate");
        assertEquals(entry.softTtl, entry.ttl);

        // Expires 300 s after the server's Date, whatever the device clock says.
        entry = entryFor("Date", "Sun, 06 Nov 1994 08:49:37 GMT", "Expires", "Sun, 06 Nov 1994 08:54:37 GMT");
        assertEquals(300000L, entry.softTtl - now, 1000L);
        assertEquals(entry.softTtl, entry.ttl);
        // With Expires but no Date, the expiry is not used and ttl is 0.
        assertEquals(0L, entryFor("Expires", "Sun, 06 Nov 1994 08:54:37 GMT").ttl);
    }

    @Test
    public void requestQueueStartsItsWorkersOverADiskCache() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A null second argument still yields a queue whose disk cache sits in the volley folder
        // of the cache directory.
        HttpRequestQueue queue = ViewUtilsKt.newRequestQueue(context, null);
        try {
            assertEquals(new File(context.getCacheDir(), "volley"), queue.cache.rootDirectory);
            assertTrue(queue.cacheWorker.isAlive());
            for (NetworkWorker worker : queue.networkWorkers) {
                assertTrue(worker.isAlive());
            }
        } finally {
            // The finally block stops every started thread even when an assertion fails, so no
            // worker outlives the test.
            queue.cacheWorker.quit = true;
            queue.cacheWorker.interrupt();
            for (NetworkWorker worker : queue.networkWorkers) {
                worker.quit = true;
                worker.interrupt();
            }
        }
    }

    @Test
    public void failedRequestsAreNetworkRequestErrors() throws Exception {
        // Port 0 binds a free local port; every request gets 404 with no body (length -1).
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/ad.json";
        NetworkExecutor network = new NetworkExecutor(new UrlConnectionTransport());
        try {
            network.performRequest(url, null);
            fail();
        } catch (NetworkError error) {
            assertEquals(404, error.response.code);
        }
        // Once the server is stopped the connection itself fails, so the NetworkError carries no
        // response.
        server.stop(0);
        try {
            network.performRequest(url, null);
            fail();
        } catch (NetworkError error) {
            assertNull(error.response);
        }
    }
}
