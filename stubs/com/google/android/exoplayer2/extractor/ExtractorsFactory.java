// Stand-in for ExoPlayer 2's ExtractorsFactory (not served by a registry): the interface that
// unnamed.AmrExtractorsFactory implements.
package com.google.android.exoplayer2.extractor;

public interface ExtractorsFactory {
    Extractor[] createExtractors();
}
