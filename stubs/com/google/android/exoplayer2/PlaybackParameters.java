// Stand-in for ExoPlayer 2's PlaybackParameters (not served by a registry): only the type that
// unnamed.PlayerListenerDefaults names; the stand-in player plays at one speed.
package com.google.android.exoplayer2;

public final class PlaybackParameters {
}
