// Stand-in for ExoPlayer 2's DefaultTrackSelector (not served by a registry): keeps the factory it
// is made with; the stand-in player reads one progressive stream and selects no tracks.
package com.google.android.exoplayer2.trackselection;

public final class DefaultTrackSelector {
    public final AdaptiveTrackSelection.Factory trackSelectionFactory;

    public DefaultTrackSelector(AdaptiveTrackSelection.Factory trackSelectionFactory) {
        this.trackSelectionFactory = trackSelectionFactory;
    }
}
