/*
 * Background thread that takes requests off the cache queue. It answers those that have a fresh
 * cached entry through the delivery executor and moves the rest onto the network queue. It keeps
 * running until it is interrupted while quit is set.
 */
package unnamed;

import android.os.Process;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;

/**
 * Answers requests from the cache while their entry is fresh, and passes the others on to the
 * network queue.
 */
public class CacheWorker extends Thread {
    public final BlockingQueue<HttpRequestQueue.Request> cacheQueue;
    public final BlockingQueue<HttpRequestQueue.Request> networkQueue;
    public final ResponseCache cache;
    public final Executor delivery;
    /**
     * Volatile, so a quit set on another thread is visible once the interrupt wakes the blocked
     * take.
     */
    public volatile boolean quit;

    public CacheWorker(BlockingQueue<HttpRequestQueue.Request> cacheQueue,
            BlockingQueue<HttpRequestQueue.Request> networkQueue, ResponseCache cache, Executor delivery) {
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        this.delivery = delivery;
    }

    @Override
    public void run() {
        // Background priority keeps this loop from competing with the UI thread.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        // The cache is initialized on this thread before the first lookup, so its setup I/O stays
        // off the caller's thread.
        cache.initialize();
        while (true) {
            HttpRequestQueue.Request request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException e) {
                // An interrupt without quit set is ignored, and the loop goes back to waiting.
                if (quit) {
                    return;
                }
                continue;
            }
            ResponseCache.Entry entry = cache.get(request.url);
            if (entry == null || entry.isExpired()) {
                networkQueue.add(request);
            } else {
                // A cache hit is reported as status 200, with the cached bytes serving as both the
                // body and the raw data.
                HttpResponse<byte[]> response = new HttpResponse<>(200, entry.data, entry.data,
                        entry.responseHeaders, entry.allResponseHeaders);
                // The listener runs on the delivery executor's thread, not on this worker.
                delivery.execute(() -> request.listener.onResponse(response));
            }
        }
    }
}
