/*
 * Assets are looked up by the url they were fetched from. downloadAssets reports its outcome
 * through its listener instead of a return value.
 */
package unnamed;

import android.net.Uri;

import java.util.List;

/**
 * Access to the cached assets of an ad: downloading, caching and reading them.
 */
public interface AdData {
    void downloadAssets(List<String> urls, String directive, AssetDownloadListener assetDownloadListener);

    void cacheUrls(List<String> urls);

    Uri resolveAssetUri(String url);

    byte[] loadCachedBytes(String url);
}
