// Stand-in for ExoPlayer 2's Extractor (not served by a registry): only the type that
// unnamed.AmrExtractorsFactory hands out; the stand-in player demuxes nothing.
package com.google.android.exoplayer2.extractor;

public interface Extractor {
}
