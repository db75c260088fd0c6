/*
 * Answers interstitial loads from connectivity alone: loadAd checks the active network and posts
 * success or failure to the listener. show posts an InterstitialCloseRunnable built from this
 * controller.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Runs a GreedyGame interstitial (the ad service is not rebuilt): a load is answered at once on the
 * main thread, failed when the device has no connected network, and a shown ad reports itself
 * closed at once by posting an InterstitialCloseRunnable.
 */
public final class InterstitialAdController {
    public InterstitialAdListener listener;
    public final Context context;
    public final String unitId;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAdController(Context context, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void loadAd() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Read on the caller's thread at load time, so the posted check uses this snapshot and not
        // the state at run time.
        final NetworkInfo network = manager.getActiveNetworkInfo();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A null result means there is no active network, which is reported as a failure.
                if (network != null && network.isConnected()) {
                    // The listener field is read only when the runnable runs, so it must be set by
                    // then; if it is null, a NullPointerException is thrown on the main thread.
                    listener.onAdLoaded();
                } else {
                    listener.onAdLoadFailed();
                }
            }
        });
    }

    public void show(Activity activity) {
        // The close is posted to the main thread and runs after any work already queued there.
        handler.post(new InterstitialCloseRunnable(this));
    }
}
