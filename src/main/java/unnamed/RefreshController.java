/*
 * Works on the provider's maps keyed by unit id: activeAds gives the container being shown, and
 * adQueues holds the containers waiting to replace it.
 */
package unnamed;

import java.util.ArrayDeque;

import app.ads.core.data.state.AdHolder;
import sdk.core.internal.ads.container.AdContainer;

/**
 * Refreshes a unit's ad when its timer ends: the next queued ad becomes the one shown; with none
 * queued the current one stays.
 */
public class RefreshController {
    public final AdProvider provider;
    public final String unitId;
    public final String refreshPolicy;
    public PausableCountDownTimer timer;

    public RefreshController(AdProvider provider, String unitId, String refreshPolicy) {
        this.provider = provider;
        this.unitId = unitId;
        this.refreshPolicy = refreshPolicy;
    }

    public AdHolder currentAdHolder() {
        AdContainer active = provider.activeAds.get(unitId);
        // Each call wraps the active container's ad in a new AdHolder, and returns null when the
        // unit has nothing active.
        return active != null ? new AdHolder(active.ad) : null;
    }

    public void refreshAd() {
        ArrayDeque<AdContainer> queue = provider.adQueues.get(unitId);
        // poll removes and returns the head of the queue. An unknown unit or an empty queue gives
        // null, and the ad being shown stays.
        AdContainer next = queue != null ? queue.poll() : null;
        if (next != null) {
            provider.activateAd(next, unitId);
        }
    }
}
