/*
 * Stores Entry objects by string key. An entry holds a body, its ETag, the server times, two
 * expiry times and the response headers in two forms.
 */
package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A cache of HTTP responses by key.
 */
public interface ResponseCache {
    void initialize();

    Entry get(String key);

    void put(String key, Entry entry);

    class Entry {
        public byte[] data;
        public String etag;
        public long serverDate;
        public long lastModified;
        /** Past this time the entry is expired. */
        public long ttl;
        /** Past this time the entry should be refreshed. */
        public long softTtl;
        public Map<String, String> responseHeaders;
        public Map<String, List<String>> allResponseHeaders;

        public boolean isExpired() {
            // ttl is compared with the current epoch milliseconds, so it is an absolute time. An
            // entry whose ttl equals the current time is not yet expired.
            return ttl < System.currentTimeMillis();
        }
    }
}
