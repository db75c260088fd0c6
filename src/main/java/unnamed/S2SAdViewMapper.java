/*
 * Maps a server-to-server ad result onto a native ad container and serves the ad's media through
 * the shared cache manager. populateMediaViews walks the children of the container's first view.
 * It fills each media view found there, either directly or inside a tagged frame layout, with
 * media content built from the ad's image url. The download, cache, uri and byte methods each
 * reach the cache manager through the global ads instance and its app config. When any link in
 * that chain is null, they do nothing or return a fallback. The mapper passes itself into each
 * media content it creates.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.view.ViewGroupKt;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.mystique2.models.NativeAdViewTypes;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class S2SAdViewMapper implements NativeAdMapper, AdData {

    /**
     * Source of the image url read by both populateMediaViews and applyMediaContent.
     */
    public final AdResult<?> adView;
    public final NativeAdContainer nativeView;

    public S2SAdViewMapper(Ad ad,
                           AdResult<?> adView,
                           NativeAdContainer view) {
        this.adView = adView;
        this.nativeView = view;
    }

    @Override
    public void populateMediaViews() {
        // Only child 0 of the native ad view is searched; a missing ad view or a child that is not
        // a ViewGroup leaves nothing to populate.
        View rootView = nativeView.getNativeAdView() != null ? ViewGroupKt.get(nativeView.getNativeAdView(), 0) : null;

        ViewGroup rootContainer = !(rootView instanceof ViewGroup) ? null : (ViewGroup) rootView;
        if (rootContainer != null) {
            int childCount = rootContainer.getChildCount();
            // Each direct child is checked once; the loop looks inside a child only when it is a
            // frame layout tagged with the media view type.
            for (int i = 0; i < childCount; i++) {
                MediaView mediaView = null;
                View viewChild = rootContainer.getChildAt(i);
                if (viewChild instanceof MediaView) {
                    mediaView = (MediaView) viewChild;
                } else if (viewChild instanceof FrameLayout) {
                    FrameLayout frameLayout = (FrameLayout) viewChild;
                    // A tagged frame is expected to hold an image view at index 0 and a media view
                    // at index 1; untagged frames are passed over because mediaView stays null.
                    if (Intrinsics.areEqual(frameLayout.getTag(), NativeAdViewTypes.MEDIA_VIEW.getValue())) {

                        View rootImageView = frameLayout.getChildAt(0);
                        ImageView imageView = !(rootImageView instanceof ImageView) ? null : (ImageView) rootImageView;
                        if (imageView != null) {
                            String imageUrl = adView.adData.imageUrl;
                            // The cached local uri of the image is decoded as a file path; when
                            // the cache manager is unreachable it resolves to an empty uri.
                            Uri imagePath = resolveAssetUri(imageUrl != null ? imageUrl : "");
                            Bitmap bitmap = BitmapFactory.decodeFile(imagePath.toString());
                            ImageProcessor imageProcessor = ImageProcessor.INSTANCE;
                            Context context = nativeView.getContext();
                            // Default mask 8 leaves the last float argument at its default value
                            imageView.setImageBitmap(ImageProcessor.process(imageProcessor,
                                    context, bitmap, nativeView.getDominantColor(), 0f, 8));
                        }
                        // If the frame has no media view at index 1, the loop moves on and leaves
                        // only the processed bitmap in place.
                        View rootMediaView = frameLayout.getChildAt(1);
                        MediaView mediaViewChild = !(rootMediaView instanceof MediaView) ? null : (MediaView) rootMediaView;
                        if (mediaViewChild != null) {
                            mediaView = mediaViewChild;
                        } else {
                            continue;
                        }
                    }
                }

                if (mediaView != null) {
                    applyMediaContent(mediaView);
                }
            }
        }
    }

    @Override
    public void downloadAssets(List<String> urls,
                                 String directive,
                                 AssetDownloadListener assetDownloadListener) {
        // The url list is copied before it is queued, and the request runs at high priority.
        DownloadRequest request = new DownloadRequest(CollectionsKt.toList(urls), directive, NetworkError.RequestPriority.HIGH);
        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
        if (ads != null) {
            AppConfig config = ads.getAppConfig();
            if (config != null) {
                CacheManager cacheManager = config.getCacheManager();
                if (cacheManager != null) {
                    CacheManager.CacheListener callbackAdapter = new CacheCallbackAdapter(assetDownloadListener);
                    // Results reach the caller's listener through the adapter; if the cache
                    // manager cannot be reached, this code never calls the listener.
                    cacheManager.download(request, callbackAdapter, CacheManager.RequestType.GENERAL);
                }
            }
        }
    }

    @Override
    public void cacheUrls(List<String> urls) {
        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
        if (ads != null) {
            AppConfig config = ads.getAppConfig();
            if (config != null) {
                CacheManager cacheManager = config.getCacheManager();
                if (cacheManager != null) {
                    // This is skipped without notice when the ads instance, its config or the
                    // cache manager is missing.
                    cacheManager.cacheUrls(urls);
                }
            }
        }
    }

    @Override
    public Uri resolveAssetUri(String url) {
        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
        if (ads != null) {
            AppConfig config = ads.getAppConfig();
            if (config != null) {
                CacheManager cacheManager = config.getCacheManager();
                if (cacheManager != null) {
                    return cacheManager.getCachedUri(url);
                }
            }
        }
        // When the cache is unreachable, the fallback is an empty uri rather than null.
        return Uri.parse("");
    }

    @Override
    public byte[] loadCachedBytes(String url) {
        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
        if (ads != null) {
            AppConfig config = ads.getAppConfig();
            if (config != null) {
                CacheManager cacheManager = config.getCacheManager();
                if (cacheManager != null) {
                    return cacheManager.getCachedBytes(url);
                }
            }
        }
        // Null signals that no cache manager was available to read from.
        return null;
    }

    public final void applyMediaContent(MediaView mediaView) {

        String imageUrl = adView.adData.imageUrl;
        // A null url sets no content on the media view and only logs. The suffix check is
        // case-sensitive because ignoreCase is false, so a url ending in ".GIF" is set as an
        // IMAGE.
        if (imageUrl != null) {
            // GIF is chosen when the url ends with ".gif"; otherwise IMAGE.
            MediaContent mediaContent = StringsKt.endsWith(imageUrl, ".gif", false)
                    ? new MediaContent(MediaContent.MediaType.GIF, imageUrl, this, null)
                    : new MediaContent(MediaContent.MediaType.IMAGE, imageUrl, this, null);
            mediaView.setMediaContent(mediaContent);
        } else {
            Logger.log("S2SAdViewMapper", "Media Content url is null");
        }
    }

}
