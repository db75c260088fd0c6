/*
 * Adapts a marked InputStream and a Glide ArrayPool to the orientation reader interface, so
 * several parsers can try the same stream in turn.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets a parser read the orientation from a marked stream, then rewinds it for the next parser.
 */
public class StreamReader implements OrientationReader {
    public final InputStream is;
    public final ArrayPool byteArrayPool;

    public StreamReader(InputStream is, ArrayPool byteArrayPool) {
        this.is = is;
        this.byteArrayPool = byteArrayPool;
    }

    @Override
    public int getOrientation(ImageHeaderParser parser) throws IOException {
        try {
            return parser.getOrientation(is, byteArrayPool);
        } finally {
            // This runs even when the parser throws. reset needs an earlier mark whose limit
            // covers everything the parser read, or it fails with an IOException.
            is.reset();
        }
    }
}
