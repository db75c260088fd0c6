/*
 * Immutable download order read by CacheManager.download: the urls, an optional folder path in
 * directive, and a priority.
 */
package unnamed;

import java.util.List;

/**
 * Urls to download into the cache: the folder to keep them in (null for the cache's own) and the
 * priority.
 */
public final class DownloadRequest {
    public final List<String> urls;
    public final String directive;
    public final NetworkError.RequestPriority priority;

    public DownloadRequest(List<String> urls, String directive, NetworkError.RequestPriority priority) {
        this.urls = urls;
        this.directive = directive;
        this.priority = priority;
    }
}
