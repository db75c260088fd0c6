/*
 * There are two maps keyed by unit id: activeAds holds the ad each unit shows now, and adQueues
 * holds the prepared ads waiting behind it. The ProviderCallback events are only logged.
 */
package unnamed;

import com.greedygame.core.adview.modals.UnitConfig;

import java.util.ArrayDeque;
import java.util.HashMap;

import sdk.core.internal.ads.container.AdContainer;

/**
 * Keeps the prepared ads of each unit: the one shown now and the ones queued behind it.
 */
public class AdProvider implements ProviderCallback {
    public final HashMap<String, AdContainer> activeAds = new HashMap<>();
    public final HashMap<String, ArrayDeque<AdContainer>> adQueues = new HashMap<>();

    /** Makes the ad the one the unit shows; the unit's queue is kept, or made when it has none. */
    public void activateAd(AdContainer adContainer, String unitId) {
        // An earlier active ad for the same unit is replaced. The queue is left as it is, so ads
        // already queued behind it survive the change.
        activeAds.put(unitId, adContainer);
        if (!adQueues.containsKey(unitId)) {
            adQueues.put(unitId, new ArrayDeque<>());
        }
    }

    @Override
    public void notifyInitError(String error) {
        Logger.log("AdProvider", "Init error " + error);
    }

    @Override
    public void onPreparationFinished(UnitConfig unitConfig) {
        Logger.log("AdProvider", "Preparation finished for " + unitConfig.unitId);
    }
}
