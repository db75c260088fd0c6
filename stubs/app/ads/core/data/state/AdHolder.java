package app.ads.core.data.state;

import com.greedygame.core.network.model.responses.Ad;

/**
 * Stand-in for the GreedyGame SDK's holder of the ad a unit shows (the SDK is not served).
 */
public class AdHolder {
    public final Ad ad;

    public AdHolder(Ad ad) {
        this.ad = ad;
    }
}
