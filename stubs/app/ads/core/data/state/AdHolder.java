package app.ads.core.data.state;

/*
 * Stand-in for the GreedyGame SDK's holder of the ad a unit shows (the SDK is not served).
 */

import com.greedygame.core.network.model.responses.Ad;

public class AdHolder {
    public final Ad ad;

    public AdHolder(Ad ad) {
        this.ad = ad;
    }
}
