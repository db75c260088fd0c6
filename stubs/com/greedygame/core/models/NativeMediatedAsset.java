package com.greedygame.core.models;

/**
 * Stand-in for the GreedyGame SDK's native ad assets (not served by any registry): the texts and
 * image urls its callers read, the ad id and a server banner's markup.
 */
public class NativeMediatedAsset {
    public String adId;
    public String iconUrl;
    public String title;
    public String description;
    /** Main image url. */
    public String imageUrl;
    public String callToAction;
    /** Banner markup. */
    public String html;

    public NativeMediatedAsset() {
    }

    /**
     * Each bit of the mask set takes the default (null) of one of the ten asset arguments, so the
     * arguments can be kept as given; h to k are assets no caller reads.
     */
    public NativeMediatedAsset(String title, String iconUrl, String description, String imageUrl,
            String callToAction, String h, String i, String j, String k, String html, int defaultsMask,
            Object marker) {
        this.title = title;
        this.iconUrl = iconUrl;
        this.description = description;
        this.imageUrl = imageUrl;
        this.callToAction = callToAction;
        this.html = html;
    }

    /** An asset can be shown with a title and an icon or image. */
    public boolean isValid() {
        return title != null && (iconUrl != null || imageUrl != null);
    }
}
