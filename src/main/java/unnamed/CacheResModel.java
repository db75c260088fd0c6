package unnamed;

import java.util.List;

/**
 * The outcome of a download: the urls now cached and the ones that failed.
 */
public final class CacheResModel {
    public final List<String> cachedUrls;
    public final List<String> failedUrls;

    public CacheResModel(List<String> cachedUrls, List<String> failedUrls) {
        this.cachedUrls = cachedUrls;
        this.failedUrls = failedUrls;
    }
}
