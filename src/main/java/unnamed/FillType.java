/*
 * Maps a partner's mediation fill type and name to one local ad kind. resolve scans the constants
 * in declaration order and returns the first one whose fill type and name both match.
 */
package unnamed;

/**
 * How an ad of a bid response is prepared, from its partner's fill type and name. UNKNOWN is
 * never resolved; names that match no kind give INVALID.
 */
public enum FillType {
    UNKNOWN(null, null),
    S2S(com.greedygame.core.mediation.FillType.S2S, "s2s"),
    ADMOB(com.greedygame.core.mediation.FillType.SDK, "admob"),
    ADMOB_INTERSTITIAL(com.greedygame.core.mediation.FillType.SDK, "admob_intr"),
    ADMOB_BANNER(com.greedygame.core.mediation.FillType.SDK, "admob_banner"),
    MOPUB(com.greedygame.core.mediation.FillType.SDK, "mopub"),
    FACEBOOK(com.greedygame.core.mediation.FillType.SDK, "fan"),
    FACEBOOK_INTERSTITIAL(com.greedygame.core.mediation.FillType.SDK, "fan_intr"),
    FACEBOOK_BANNER(com.greedygame.core.mediation.FillType.SDK, "fan_banner"),
    S2S_INTERSTITIAL(com.greedygame.core.mediation.FillType.S2S, "s2s_intr"),
    S2S_BANNER(com.greedygame.core.mediation.FillType.S2S, "s2s_banner"),
    INVALID(null, null);

    public static final Lookup LOOKUP = new Lookup();

    /**
     * Null only for UNKNOWN and INVALID, so resolve can never return either of them as a match.
     */
    public final com.greedygame.core.mediation.FillType partnerFillType;
    public final String partnerName;

    FillType(com.greedygame.core.mediation.FillType partnerFillType, String partnerName) {
        this.partnerFillType = partnerFillType;
        this.partnerName = partnerName;
    }

    public static final class Lookup {
        public FillType resolve(com.greedygame.core.mediation.FillType fillType, String partnerName) {
            for (FillType type : values()) {
                // The identity check runs first, so constants with a null name are skipped before
                // equals is called. For example, (SDK, "fan") gives FACEBOOK, while (S2S, "fan"),
                // a null fill type or a null name gives INVALID.
                if (fillType != null && type.partnerFillType == fillType && type.partnerName.equals(partnerName)) {
                    return type;
                }
            }
            return INVALID;
        }
    }
}
