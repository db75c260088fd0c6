/*
 * send fetches the running SDK instance. If there is none, it logs and returns, and the callback
 * is never run for that signal.
 */
package unnamed;

import com.greedygame.core.GreedyGameAds;

/**
 * Sends an analytics signal through the running SDK, then runs the callback if one is given. With
 * no SDK running the signal is dropped.
 */
public final class SignalDispatcher {
    public final Object signal;
    public final Runnable callback;

    public SignalDispatcher(Object signal, Runnable callback) {
        this.signal = signal;
        this.callback = callback;
    }

    public void send() {
        GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
        if (ads == null) {
            Logger.log("SignalDispatcher", "SDK not running, signal dropped");
            return;
        }
        ads.sendSignal(signal);
        // The callback is optional and runs on the calling thread right after sendSignal returns.
        if (callback != null) {
            callback.run();
        }
    }
}
