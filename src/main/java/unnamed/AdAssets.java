/*
 * Kept in one static slot that each new AdWindowBase replaces, so it always describes the latest
 * window built. Both urls start as null, so readers must handle null before any window exists.
 */
package unnamed;

/**
 * The image urls of the ad an engagement window shows now, whose cached copies it reads.
 */
public final class AdAssets {
    public static AdAssets current = new AdAssets(null, null);

    public final String iconUrl;
    public final String mainImageUrl;

    public AdAssets(String iconUrl, String mainImageUrl) {
        this.iconUrl = iconUrl;
        this.mainImageUrl = mainImageUrl;
    }
}
