/*
 * The callback takes no arguments, so a listener learns only that a load succeeded, never which ad
 * it was or why a load failed.
 */
package unnamed;

/**
 * Told when an ad view has loaded its ad.
 */
public interface AdLoadedListener {
    void onAdLoaded();
}
