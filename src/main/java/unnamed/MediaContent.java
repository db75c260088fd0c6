/*
 * Immutable description of what a media view shows: IMAGE or GIF, its url, the AdData that gives
 * its cached copy, and a fallback bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The media a media view shows: its kind, url, where its cached copy is read from, and the image
 * shown when that copy cannot be read.
 */
public final class MediaContent {
    public final MediaType type;
    public final String url;
    public final AdData source;
    public final Bitmap placeholder;

    public MediaContent(MediaType type, String url, AdData source, Bitmap placeholder) {
        this.type = type;
        this.url = url;
        this.source = source;
        this.placeholder = placeholder;
    }

    public enum MediaType {
        IMAGE,
        GIF
    }
}
