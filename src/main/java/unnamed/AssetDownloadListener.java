/*
 * Callback that receives a CacheResModel listing the urls that failed to download.
 */
package unnamed;

/**
 * Told the outcome of an asset download.
 */
public interface AssetDownloadListener {
    void onResult(CacheResModel cacheResModel);
}
