/*
 * Turns raw bytes into a list of resources, using BitmapFactory options the caller has already set
 * up.
 */
package unnamed;

import android.graphics.BitmapFactory;

import java.io.IOException;
import java.util.List;

/**
 * Decodes an image's bytes with the prepared options.
 */
public interface ResourceDecoder<T> {
    List<Resource<T>> decode(byte[] data, BitmapFactory.Options options, DecodeOptions decodeOptions) throws IOException;
}
