/*
 * A background thread that takes requests one at a time from a shared blocking queue. For each, it
 * calls the executor with the cached entry for the request's URL and caches the answer when
 * parseCacheHeaders yields an entry. It then posts the listener's onResponse or onError to the
 * delivery executor, so listeners never run on this thread.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

/**
 * Performs requests over the network, stores cacheable answers and delivers the result.
 */
public class NetworkWorker extends Thread {
    public final BlockingQueue<HttpRequestQueue.Request> networkQueue;
    public final NetworkExecutor network;
    public final ResponseCache cache;
    public final Executor delivery;
    public volatile boolean quit;

    public NetworkWorker(BlockingQueue<HttpRequestQueue.Request> networkQueue, NetworkExecutor network,
            ResponseCache cache, Executor delivery) {
        this.networkQueue = networkQueue;
        this.network = network;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            HttpRequestQueue.Request request;
            try {
                // take blocks until a request arrives. An interrupt ends the loop only once quit
                // has been set; otherwise the thread goes back to waiting.
                request = networkQueue.take();
            } catch (InterruptedException e) {
                if (quit) {
                    return;
                }
                continue;
            }
            try {
                HttpResponse<byte[]> response = network.performRequest(request.url, cache.get(request.url));
                // A null entry leaves the cache as it was, while the response is still delivered.
                ResponseCache.Entry entry = ViewUtilsKt.parseCacheHeaders(response);
                if (entry != null) {
                    cache.put(request.url, entry);
                }
                delivery.execute(() -> request.listener.onResponse(response));
            } catch (NetworkError error) {
                delivery.execute(() -> request.listener.onError(error));
            }
        }
    }
}
