/*
 * Holds what the cache and network workers share: the two request queues, the disk cache, the
 * network executor and the delivery executor. Request pairs a url with the listener that is told
 * its response or its error.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Requests go first to the cache worker, which answers from the cache or hands them to the network
 * workers. Answers are delivered on the main thread.
 */
public class HttpRequestQueue {
    public final BlockingQueue<Request> cacheQueue = new LinkedBlockingQueue<>();
    public final BlockingQueue<Request> networkQueue = new LinkedBlockingQueue<>();
    public final DiskCache cache;
    public final NetworkExecutor network;
    public final Executor delivery;
    /**
     * Room for four network workers; the constructor creates none of them.
     */
    public final NetworkWorker[] networkWorkers;
    /**
     * The constructor does not set this.
     */
    public CacheWorker cacheWorker;

    public HttpRequestQueue(DiskCache cache, NetworkExecutor network) {
        this.cache = cache;
        this.network = network;
        this.networkWorkers = new NetworkWorker[4];
        Handler handler = new Handler(Looper.getMainLooper());
        // Posting through a handler on the main looper makes every delivered response run on the
        // main thread.
        this.delivery = handler::post;
    }

    public static class Request {
        public final String url;
        public final Listener listener;

        public Request(String url, Listener listener) {
            this.url = url;
            this.listener = listener;
        }
    }

    public interface Listener {
        void onResponse(HttpResponse<byte[]> response);

        void onError(ResponseError error);
    }
}
