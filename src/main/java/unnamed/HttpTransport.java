/*
 * Transport interface: a GET of a url with request headers that returns the response as bytes.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

/**
 * Sends one GET request and reads the whole response.
 */
public interface HttpTransport {
    HttpResponse<byte[]> execute(String url, Map<String, String> requestHeaders) throws IOException;
}
