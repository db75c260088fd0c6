/*
 * A countdown timer that drives ad refresh for its owning RefreshController. Ticks are ignored. On
 * finish it clears the owner's timer, logs the current ad's session id and refresh policy, and
 * then calls refreshAd.
 */
package unnamed;

import app.ads.core.data.state.AdHolder;

import com.greedygame.core.network.model.responses.Ad;

public final class RefreshCountDownTimer extends PausableCountDownTimer {
    public final RefreshController owner;

    public RefreshCountDownTimer(RefreshController owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onFinish() {
        String adInfo = null;
        // Cleared first, so the owner no longer holds this finished timer by the time refreshAd
        // runs.
        this.owner.timer = null;
        StringBuilder stringBuilder = new StringBuilder("Timer Finished ");
        AdHolder holder = this.owner.currentAdHolder();
        if (holder != null) {
            Ad ad = holder.ad;
            if (ad != null) {
                // Stays null, and is logged as 'null', when there is no holder or no ad.
                adInfo = ad.sessionId;
            }
        }
        Logger.log("PausableCountDownTimer", stringBuilder.append(adInfo).append(" Refresh Policy ").append(this.owner.refreshPolicy).toString());
        this.owner.refreshAd();
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
