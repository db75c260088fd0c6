package sdk.core.internal.ads.view;

/*
 * Stand-in for the GreedyGame SDK's banner web view (the SDK is not served): a web view that tells
 * its listener when the page has loaded or failed.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.BannerLoadListener;

public class AdView2 extends WebView {
    public AdView2(Context context, BannerLoadListener listener, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onLoaded(AdView2.this);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onError(description);
            }
        });
    }
}
