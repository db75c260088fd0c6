package com.greedygame.core.adview;

/*
 * Stand-in for GreedyGame's banner and native ad view (the SDK is not served; ad services are not
 * rebuilt): a load is answered at once on the main thread, filled with a plain "Ad" label when the
 * device has a connected network, failed with AdErrors.NO_NETWORK when it has none. The SDK's own parts attach
 * their ad view to it, end its loading state, mark it loaded and tell its adLoadedListener.
 */

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.models.general.AdErrors;

import unnamed.AdLoadedListener;

public class GGAdview extends FrameLayout {
    private String unitId;
    public AdLoadedListener adLoadedListener;
    public boolean loading = true;
    public boolean adLoaded;

    public GGAdview(Context context) {
        super(context);
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void loadAd(final AdLoadCallback callback) {
        // The unit id set before is never read, unlike GreedyGame's view, which requests its ad
        // for that unit.
        ConnectivityManager manager = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo network = manager.getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (network != null && network.isConnected()) {
                    TextView label = new TextView(getContext());
                    label.setText("Ad");
                    removeAllViews();
                    addView(label);
                    callback.onAdLoaded();
                } else {
                    callback.onAdLoadFailed(AdErrors.NO_NETWORK);
                }
            }
        });
    }

    /** Marks the ad as loaded. */
    public static void markLoaded(GGAdview view) {
        view.adLoaded = true;
    }

    /** Ends the loading state. */
    public static void endLoading(GGAdview view) {
        view.loading = false;
    }
}
