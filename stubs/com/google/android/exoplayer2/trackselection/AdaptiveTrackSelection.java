// Stand-in for ExoPlayer 2's AdaptiveTrackSelection (not served by a registry): the stand-in
// player reads one progressive stream, so there is no track to adapt; only the Factory type.
package com.google.android.exoplayer2.trackselection;

public final class AdaptiveTrackSelection {
    public static final class Factory {
    }
}
