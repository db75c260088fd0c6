package com.google.android.gms.ads;

/*
 * Stand-in for AdMob's banner view (play-services-ads is not served; ad services are not rebuilt):
 * a loaded banner is a plain "Ad" label.
 */

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest request) {
        request.answer(getContext(), new AdListener() {
            @Override
            public void onAdLoaded() {
                // Without a listener this stub shows no banner at all, whereas the SDK displays a
                // loaded banner whether or not a listener is set.
                if (adListener == null) {
                    return;
                }
                TextView label = new TextView(getContext());
                label.setText("Ad");
                removeAllViews();
                addView(label);
                adListener.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public void destroy() {
        removeAllViews();
        adListener = null;
    }
}
