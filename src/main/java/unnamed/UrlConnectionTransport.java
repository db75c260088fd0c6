/*
 * Opens an HttpURLConnection for the URL, sends the given headers, and reads the status, headers
 * and full body into memory as an HttpResponse. The connection is disconnected on every path.
 * IOExceptions, timeouts included, reach the caller.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The transport over HttpURLConnection.
 */
public class UrlConnectionTransport implements HttpTransport {
    @Override
    public HttpResponse<byte[]> execute(String url, Map<String, String> requestHeaders) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Connecting and reading each give up after 2.5 seconds with an IOException.
            connection.setConnectTimeout(2500);
            connection.setReadTimeout(2500);
            connection.setUseCaches(false);
            for (Map.Entry<String, String> header : requestHeaders.entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            int code = connection.getResponseCode();
            // Keys are case-insensitive, so a lookup of etag finds ETag. A header the server
            // repeats keeps only its last value here, while allHeaders keeps the whole list.
            Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            Map<String, List<String>> allHeaders = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                // The status line comes under a null name.
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(header.getValue().size() - 1));
                    allHeaders.put(header.getKey(), header.getValue());
                }
            }
            // Bodies of 4xx and 5xx answers come from the error stream. That stream can be null
            // when the server sent no body, and the body is then empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                for (int read; (read = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, read);
                }
                in.close();
            }
            byte[] data = body.toByteArray();
            return new HttpResponse<>(code, data, data, headers, allHeaders);
        } finally {
            connection.disconnect();
        }
    }
}
