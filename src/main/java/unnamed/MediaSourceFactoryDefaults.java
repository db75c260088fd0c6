/*
 * Holds a static default for setStreamKeys that ignores the key list and returns the same factory,
 * so calls still chain.
 */
package unnamed;

import com.google.android.exoplayer2.source.MediaSourceFactory;

import java.util.List;

// Default implementation for MediaSourceFactory method defaults
public final class MediaSourceFactoryDefaults {
    public static MediaSourceFactory setStreamKeys(MediaSourceFactory mediaSourceFactory, List list) {
        return mediaSourceFactory;
    }
}
