/*
 * Two reports to the ad provider: an initialisation error message, and the end of preparation for
 * a unit's config.
 */
package unnamed;

import com.greedygame.core.adview.modals.UnitConfig;

/**
 * What a bid handler reports to the provider of a unit's ads besides the ads themselves.
 */
public interface ProviderCallback {
    void notifyInitError(String error);

    void onPreparationFinished(UnitConfig unitConfig);
}
