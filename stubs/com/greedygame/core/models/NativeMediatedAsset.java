package com.greedygame.core.models;

/**
 * Stand-in for the GreedyGame SDK's native ad assets (not served by any registry): the texts and
 * image urls its callers read, the ad id and a server banner's markup.
 */
public class NativeMediatedAsset {
    /** Ad id. */
    public String a;
    /** Icon url. */
    public String d;
    /** Title. */
    public String c;
    /** Description. */
    public String e;
    /** Main image url. */
    public String imageUrl;
    /** Call to action. */
    public String g;
    /** Banner markup (HTML). */
    public String l;

    public NativeMediatedAsset() {
    }

    /**
     * Each bit of the mask set takes the default (null) of one of the ten asset arguments, so the
     * arguments can be kept as given; h to k are assets no caller reads.
     */
    public NativeMediatedAsset(String c, String d, String e, String f, String g, String h, String i,
            String j, String k, String l, int defaultsMask, Object marker) {
        this.c = c;
        this.d = d;
        this.e = e;
        this.imageUrl = f;
        this.g = g;
        this.l = l;
    }

    /** An asset can be shown with a title and an icon or image. */
    public boolean a() {
        return c != null && (d != null || imageUrl != null);
    }
}
