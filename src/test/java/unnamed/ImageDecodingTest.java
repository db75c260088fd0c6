package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.graphics.Bitmap;
import android.net.Uri;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class ImageDecodingTest {

    /** A JPEG start with an EXIF block whose orientation is 6 (rotate 90). */
    private static final byte[] EXIF_JPEG = {
            (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
            (byte) 0xFF, (byte) 0xD9};

    @Test
    public void headersAreReadThroughEveryParser() throws IOException {
        // The EXIF parser knows no types, so the type comes from the second parser after a rewind.
        List<ImageHeaderParser> parsers = Arrays.asList(new ExifInterfaceImageHeaderParser(), new DefaultImageHeaderParser());
        ArrayPool pool = new ArrayPool();
        assertEquals(ImageHeaderParser.ImageType.JPEG, CoreUtils.getImageType(parsers, unmarkable(EXIF_JPEG), pool));
        assertEquals(6, CoreUtils.getOrientation(parsers, unmarkable(EXIF_JPEG), pool));
        assertEquals(ImageHeaderParser.ImageType.PNG, CoreUtils.getImageType(parsers, unmarkable(encode("png", 2, 2)), pool));
        assertEquals(-1, CoreUtils.getOrientation(parsers, unmarkable(encode("png", 2, 2)), pool));
        assertEquals(-1, CoreUtils.getOrientation(parsers, null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, CoreUtils.getImageType(parsers, null, pool));

        assertTrue(CoreUtils.isMediaStoreUri(Uri.parse("content://media/external/images/media/7")));
        assertFalse(CoreUtils.isMediaStoreUri(Uri.parse("file:///sdcard/a.png")));
        assertTrue(CoreUtils.isWithinThumbnailSize(512, 384));
        assertFalse(CoreUtils.isWithinThumbnailSize(513, 384));
        assertFalse(CoreUtils.isWithinThumbnailSize(Integer.MIN_VALUE, 10));
    }

    @Test
    public void sourcesDecodeWithTheNamedDecoder() throws IOException {
        DecodeOptions options = new DecodeOptions();
        ImageSource png = source(encode("png", 4, 6));
        ImageSource gif = source(encode("gif", 4, 6));
        ImageSource webp = source(Base64.getDecoder().decode("UklGRhoAAABXRUJQVlA4TA0AAAAvAAAAEAcQERGIiP4HAA=="));

        assertSize(4, 6, CoreUtils.loadBitmapResource(png, options).getBitmap());
        assertSize(8, 12, CoreUtils.loadDrawable(png, options).getBitmap());
        assertSize(4, 6, CoreUtils.loadGifDrawable(gif, options).getBitmap());
        assertSize(4, 6, CoreUtils.loadResources(gif, options, BitmapDecoder.INSTANCE).get(0).value);
        Bitmap unit = CoreUtils.loadResources(webp, options, WebpDecoder.INSTANCE).get(0).value;
        Bitmap animated = CoreUtils.loadAnimatedImage(webp, options).getBitmap();
        assertSize(unit.getWidth() * 2, unit.getHeight() * 2, animated);
        assertTrue(animated.isMutable());
        try {
            CoreUtils.loadGifDrawable(png, options);
            fail("a PNG is no GIF");
        } catch (IOException expected) {
        }
        try {
            CoreUtils.loadAnimatedImage(gif, options);
            fail("a GIF is no WebP");
        } catch (IOException expected) {
        }
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    private static byte[] encode(String format, int width, int height) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    private static InputStream unmarkable(byte[] data) {
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    private static ImageSource source(byte[] data) {
        return new ImageSource() {
            @Override
            public InputStream open() {
                return new ByteArrayInputStream(data);
            }
        };
    }
}
