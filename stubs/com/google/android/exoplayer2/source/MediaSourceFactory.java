// Stand-in for ExoPlayer 2's MediaSourceFactory (not served by a registry): the type that
// ProgressiveMediaSource.Factory is and unnamed.MediaSourceFactoryDefaults takes.
package com.google.android.exoplayer2.source;

public interface MediaSourceFactory {
}
