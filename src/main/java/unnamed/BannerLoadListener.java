/*
 * Passes a server banner web view's load outcome to its S2sBannerCallback: the view itself on
 * success, or a failure built from the error description.
 */
package unnamed;

import android.webkit.WebView;

import com.greedygame.core.network.model.responses.Ad;

/**
 * Hears a server banner's web view load its page and hands the result on.
 */
public final class BannerLoadListener {
    public final Ad ad;
    public final S2sBannerCallback callback;

    public BannerLoadListener(Ad ad, S2sBannerCallback callback) {
        this.ad = ad;
        this.callback = callback;
    }

    public void onLoaded(WebView view) {
        callback.onResult(view);
    }

    public void onError(String description) {
        // The description is appended after fixed text, so a null description reads as "null".
        callback.onResult(S2sBannerCallback.failure("s2s banner failed to load " + description));
    }
}
