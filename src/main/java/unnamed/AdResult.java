/*
 * The class is generic over the partner's own ad type, and all four fields are final, fixed when
 * the result is built. AdSource lists only FACEBOOK_BANNER.
 */
package unnamed;

import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Partner;

/**
 * A loaded mediated ad: the partner's ad object, its assets, where it came from and its partner.
 */
public class AdResult<T> {
    public final T ad;
    public final NativeMediatedAsset adData;
    public final AdSource source;
    public final Partner partnerInfo;

    public AdResult(T ad, NativeMediatedAsset adData, AdSource source, Partner partnerInfo) {
        this.ad = ad;
        this.adData = adData;
        this.source = source;
        this.partnerInfo = partnerInfo;
    }

    public enum AdSource {
        FACEBOOK_BANNER
    }
}
