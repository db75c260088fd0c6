/*
 * The Builder carries only two final fields, set once in its constructor; whoever holds it reads
 * context and ad directly.
 */
package unnamed;

import android.content.Context;

import com.greedygame.core.network.model.responses.Ad;

/**
 * What an ad controller loads with: the context and the ad of the bid response.
 */
public final class AdRequest {
    public static final class Builder {
        public final Context context;
        public final Ad ad;

        public Builder(Context context, Ad ad) {
            this.context = context;
            this.ad = ad;
        }
    }
}
