// Stand-in for ExoPlayer 2's AmrExtractor (not served by a registry): only the type that
// unnamed.AmrExtractorsFactory creates; the stand-in player demuxes nothing.
package com.google.android.exoplayer2.extractor.amr;

import com.google.android.exoplayer2.extractor.Extractor;

public final class AmrExtractor implements Extractor {
}
