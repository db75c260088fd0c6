/*
 * Lets one image header parser read an image type from a source that the implementation holds.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads an image type with one parser.
 */
public interface ParserImageTypeReader {
    ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException;
}
