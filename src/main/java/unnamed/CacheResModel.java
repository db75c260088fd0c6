/*
 * Outcome of one download request: the list of urls that could not be fetched.
 */
package unnamed;

import java.util.List;

/**
 * The outcome of a download: the urls that failed.
 */
public final class CacheResModel {
    public final List<String> failedUrls;

    public CacheResModel(List<String> failedUrls) {
        this.failedUrls = failedUrls;
    }
}
