/*
 * Adapts a marked InputStream to the image type reader interface. The finally block resets the
 * stream even when the parser throws, so the next parser starts again from the mark.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets a parser read the image type from a marked stream, then rewinds it for the next parser.
 */
public class TypeReader implements ParserImageTypeReader {
    public final InputStream is;

    public TypeReader(InputStream is) {
        this.is = is;
    }

    @Override
    public ImageHeaderParser.ImageType getType(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getType(is);
        } finally {
            is.reset();
        }
    }
}
