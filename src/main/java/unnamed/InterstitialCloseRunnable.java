/*
 * A Runnable that forwards an interstitial close to the app's ad utility. It reads the
 * controller's listener and, only when that listener holds a close callback, fires the callback
 * and then notifies the utility.
 */
package unnamed;

import com.elvenex.sexyvideocall.constant.AdsUtil;

public final class InterstitialCloseRunnable implements Runnable {
    
    /**
     * Typed as Object but must be an InterstitialAdController, or run throws ClassCastException.
     */
    public final Object target;
    
    public InterstitialCloseRunnable(final Object obj) {
        this.target = obj;
    }
    
    @Override
    public final void run() {
        InterstitialAdListener listener = ((InterstitialAdController) this.target).listener;
        if (listener != null) {
            final AdsUtil.InterstitialEventListener interstitialEventListener = (AdsUtil.InterstitialEventListener) listener;
            final AdsUtil.AdCloseListenerGG adCloseListenerAdmobGG = interstitialEventListener.adsUtil.adCloseListenerAdmobGG;
            if (adCloseListenerAdmobGG != null) {
                adCloseListenerAdmobGG.onAdClosed();
                interstitialEventListener.adsUtil.onInterstitialClosed();
            }
        }
    }
}
