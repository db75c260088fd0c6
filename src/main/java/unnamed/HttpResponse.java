/*
 * Immutable HTTP response, generic in the type of the parsed body; cache hits use the raw bytes as
 * the body as well.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * One HTTP response: the status code, the raw body with its headers, and the body as the caller
 * reads it.
 */
public class HttpResponse<T> {
    public final int code;
    public final T body;
    public final byte[] data;
    /** Header name to value; for repeated headers the last value. */
    public final Map<String, String> headers;
    /** Header name to all its values. */
    public final Map<String, List<String>> allHeaders;

    public HttpResponse(int code, T body, byte[] data, Map<String, String> headers,
            Map<String, List<String>> allHeaders) {
        this.code = code;
        this.body = body;
        this.data = data;
        this.headers = headers;
        this.allHeaders = allHeaders;
    }
}
