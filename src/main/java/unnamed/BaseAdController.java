/*
 * Base for partner ad controllers: the constructor copies the context and the ad from an
 * AdRequest.Builder, and each subclass loads its ad and then builds the result.
 */
package unnamed;

import android.content.Context;

import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;

/**
 * Loads an ad of a partner network for an ad of the bid response and builds its result.
 */
public abstract class BaseAdController {
    public final Context context;
    public final Ad adData;
    public final Partner partnerInfo;

    public BaseAdController(AdRequest.Builder builder) {
        this.context = builder.context;
        this.adData = builder.ad;
        // builder.ad must be non-null, or construction throws NullPointerException here.
        this.partnerInfo = builder.ad.partner;
    }

    public abstract void loadAd();

    public abstract AdResult<?> buildResult();

    public void destroy() {
        // The log line names the concrete subclass and the ad's session id.
        Logger.log("BaseAdController", "Destroyed " + getClass().getSimpleName() + " of " + adData.sessionId);
    }
}
