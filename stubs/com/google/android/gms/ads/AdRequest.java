package com.google.android.gms.ads;

/*
 * Stand-in for AdMob's ad request (play-services-ads is not served; ad services are not rebuilt).
 * Every load made with a request is answered here, at once on the main thread: filled when the
 * device has a connected network, failed with ERROR_CODE_NETWORK_ERROR when it has none.
 */

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

public final class AdRequest {
    public static final int ERROR_CODE_NETWORK_ERROR = 2;

    /** How long a load waits for its answer (0: no wait); a test raises it to outlast a caller's timeout. */
    public static long latencyMs;

    private AdRequest() {
    }

    public void answer(Context context, final AdListener listener) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is checked once, when the load starts, so a change during latencyMs does not
        // alter the answer.
        final NetworkInfo network = manager.getActiveNetworkInfo();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (network != null && network.isConnected()) {
                    listener.onAdLoaded();
                } else {
                    listener.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NETWORK_ERROR));
                }
            }
        }, latencyMs);
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
