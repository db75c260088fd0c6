/*
 * Reads all of the source's bytes, builds BitmapFactory options from the decode config, the
 * mutability flag and the scale, and hands everything to the decoder.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;

import java.io.IOException;
import java.util.List;

/**
 * Reads the source's bytes and decodes them with the decoder, scaled by the given factor; mutable
 * asks for bitmaps that can be drawn into.
 */
public final class ResourceLoader {
    public static <T> List<Resource<T>> load(ImageSource source, DecodeOptions decodeOptions, float scale,
            ResourceDecoder<T> decoder, boolean mutable) throws IOException {
        byte[] data = source.readBytes();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = decodeOptions.config;
        options.inMutable = mutable;
        // Scaling is on only when scale is not 1. The density pair then resizes by the ratio of
        // target density to 160, so a scale of 1.5 gives inTargetDensity 240 and images 1.5 times
        // larger.
        options.inScaled = scale != 1.0F;
        options.inDensity = DisplayMetrics.DENSITY_DEFAULT;
        options.inTargetDensity = Math.round(DisplayMetrics.DENSITY_DEFAULT * scale);
        return decoder.decode(data, options, decodeOptions);
    }
}
