// Stand-in for ExoPlayer 2's TrackGroupArray (not served by a registry): only the type that
// unnamed.PlayerListenerDefaults names; the stand-in player selects no tracks.
package com.google.android.exoplayer2.source;

public final class TrackGroupArray {
}
