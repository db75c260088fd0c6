package com.google.android.gms.ads;

/*
 * Stand-in for AdMob's native ad loader (play-services-ads is not served; ad services are not
 * rebuilt): a filled load hands the app a NativeAd whose headline is a plain "Ad".
 */

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final Builder builder;

    private AdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdRequest request) {
        request.answer(builder.context, new AdListener() {
            @Override
            public void onAdLoaded() {
                builder.nativeAdListener.onNativeAdLoaded(new NativeAd("Ad"));
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                builder.adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static final class Builder {
        private final Context context;
        private NativeAd.OnNativeAdLoadedListener nativeAdListener;
        private AdListener adListener;

        /**
         * The ad unit id is not kept, so every unit gets the same answer; the SDK requests ads for
         * the unit it is given.
         */
        public Builder(Context context, String adUnitId) {
            this.context = context;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
