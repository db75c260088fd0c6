/*
 * Gives ExoPlayer an extractors factory whose list holds a single AMR extractor.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;

public final class AmrExtractorsFactory implements ExtractorsFactory {
    public static final AmrExtractorsFactory INSTANCE = new AmrExtractorsFactory();

    @Override
    public final Extractor[] createExtractors() {
        // A new extractor is built on every call, because the one instance is shared.
        return new Extractor[]{new AmrExtractor()};
    }
}
