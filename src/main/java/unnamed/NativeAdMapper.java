/*
 * A single method that puts media into a native ad's media views.
 */
package unnamed;

/**
 * Fills the media views of a native ad view.
 */
public interface NativeAdMapper {
    void populateMediaViews();
}
