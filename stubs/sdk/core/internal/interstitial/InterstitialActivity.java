package sdk.core.internal.interstitial;

/*
 * Stand-in for the GreedyGame SDK's full-screen ad activity (the SDK is not served): the mediated
 * views fill it and close it.
 */

import android.app.Activity;

public class InterstitialActivity extends Activity {
    public void close() {
        finish();
    }
}
