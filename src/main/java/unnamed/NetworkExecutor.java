/*
 * Runs one request through the transport and sorts the answer. A cached ETag becomes an
 * If-None-Match header, and a 304 is rebuilt from the cached entry's bytes with the fresh headers.
 * Transport failures and codes outside 2xx become NetworkError.
 */
package unnamed;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Performs a request over the transport, revalidating a cached entry when there is one.
 */
public class NetworkExecutor {
    public final HttpTransport transport;

    public NetworkExecutor(HttpTransport transport) {
        this.transport = transport;
    }

    /**
     * A 304 answer gives back the cached body; no answer or one outside 2xx is a NetworkError
     * error.
     */
    public HttpResponse<byte[]> performRequest(String url, ResponseCache.Entry cached) throws NetworkError {
        Map<String, String> requestHeaders = new HashMap<>();
        if (cached != null && cached.etag != null) {
            requestHeaders.put("If-None-Match", cached.etag);
        }
        HttpResponse<byte[]> response;
        try {
            response = transport.execute(url, requestHeaders);
        } catch (IOException e) {
            Logger.error("Volley", "Request failed for " + url, e);
            // The IOException is only logged, so the thrown error carries no response.
            throw new NetworkError();
        }
        // A 304 with no cached entry falls through and, being outside 200–299, is thrown as a
        // NetworkError.
        if (response.code == 304 && cached != null) {
            return new HttpResponse<>(304, cached.data, cached.data, response.headers, response.allHeaders);
        }
        if (response.code < 200 || response.code > 299) {
            throw new NetworkError(response);
        }
        return response;
    }
}
