/*
 * Bridges the cache manager's callback interface to an asset download listener, handing each cache
 * result straight to that listener's onResult without changing it.
 */
package unnamed;

// Forwards cache results to the asset download listener
public final class CacheCallbackAdapter implements CacheManager.CacheListener {
    public final AssetDownloadListener assetDownloadListener;

    public CacheCallbackAdapter(AssetDownloadListener assetDownloadListener) {
        this.assetDownloadListener = assetDownloadListener;
    }

    @Override
    public void onCacheResult(CacheResModel cacheResModel) {
        assetDownloadListener.onResult(cacheResModel);
    }
}
