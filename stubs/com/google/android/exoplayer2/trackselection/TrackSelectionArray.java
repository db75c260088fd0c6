// Stand-in for ExoPlayer 2's TrackSelectionArray (not served by a registry): only the type that
// unnamed.PlayerListenerDefaults names.
package com.google.android.exoplayer2.trackselection;

public final class TrackSelectionArray {
}
