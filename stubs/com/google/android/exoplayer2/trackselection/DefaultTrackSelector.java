// Stand-in for ExoPlayer 2's DefaultTrackSelector (not served by a registry): the factory it is
// made with is not kept; the stand-in player reads one progressive stream and selects no tracks.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
    }
}
