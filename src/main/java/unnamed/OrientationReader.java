/*
 * Lets one image header parser read an orientation from a source that the implementation holds.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;

/**
 * Reads an image orientation with one parser.
 */
public interface OrientationReader {
    int getOrientation(ImageHeaderParser parser) throws IOException;
}
