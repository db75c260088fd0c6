package com.facebook.ads;

/*
 * Stand-in for the Facebook Audience Network's banner view (the ad service is not served): a load
 * is answered with no fill. It keeps the size it was made with.
 */

import android.content.Context;
import android.widget.RelativeLayout;

public class AdView extends RelativeLayout implements Ad {
    public final AdSize adSize;

    /**
     * placementId is ignored.
     */
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    /**
     * Every load fails at once on the calling thread with NO_FILL, and a null listener is skipped;
     * Audience Network requests an ad and reports later.
     */
    public void loadAd(LoadConfig config) {
        if (config.listener != null) {
            config.listener.onError(this, AdError.NO_FILL);
        }
    }

    public void destroy() {
        removeAllViews();
    }

    public static final class LoadConfig {
        final AdListener listener;

        LoadConfig(AdListener listener) {
            this.listener = listener;
        }
    }

    public final class LoadConfigBuilder {
        private AdListener listener;

        public LoadConfigBuilder withAdListener(AdListener listener) {
            this.listener = listener;
            return this;
        }

        public LoadConfig build() {
            return new LoadConfig(listener);
        }
    }
}
