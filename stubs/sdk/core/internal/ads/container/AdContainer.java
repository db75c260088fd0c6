package sdk.core.internal.ads.container;

/*
 * Stand-in for the GreedyGame SDK's holder of a prepared ad (the SDK is not served): the ad and
 * its extras; the SDK's state flags are taken and not kept.
 */

import com.greedygame.core.network.model.responses.Ad;

import java.util.Map;

public class AdContainer {
    public final Ad ad;
    public Map<String, String> extras;

    public AdContainer(Ad ad, boolean a, boolean b, boolean c, boolean d) {
        this.ad = ad;
    }
}
