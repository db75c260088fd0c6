/*
 * Exercises CoreUtils and the view helpers under Robolectric at xhdpi, where the density is 2, so
 * dp-based results are twice the number given. The tests cover unit conversion, bitmap and
 * ImageView helpers, colour blending and palette extraction, image header parsing through a chain
 * of Glide parsers, decoding through ImageSource, and the crash-log path, list hashing, argument
 * checks and the shared reference count. The helpers at the end make test bitmaps and encoded
 * images, and wrap bytes either in streams that refuse mark or in sources that can be reopened.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class CoreUtilsTest {

    /** A JPEG start with an EXIF block whose orientation is 6 (rotate 90). */
    private static final byte[] EXIF_JPEG = {
            (byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE1, 0, 34, 'E', 'x', 'i', 'f', 0, 0,
            'M', 'M', 0, 42, 0, 0, 0, 8, 0, 1, 0x01, 0x12, 0, 3, 0, 0, 0, 1, 0, 6, 0, 0, 0, 0, 0, 0,
            (byte) 0xFF, (byte) 0xD9};

    @Test
    public void measurementsAndViews() {
        Context context = RuntimeEnvironment.getApplication();
        // At density 2 a trailing @ doubles the number, so 12@ gives 24, while the float form
        // takes plain 12 as 12. Text that does not parse gives 0 here, not the 5f passed before
        // it.
        assertEquals(24f, ViewUtilsKt.toPixelsFloat(context, "12@", 5f, 0), 0f);
        assertEquals(12f, ViewUtilsKt.toPixelsFloat(context, "12", 5f, 0), 0f);
        assertEquals(0f, ViewUtilsKt.toPixelsFloat(context, "wide", 5f, 2), 0f);
        // The int form doubles 10.5@ to 21 and also doubles plain 10 to 20. It falls back to the
        // passed 3 when the text does not parse.
        assertEquals(21, ViewUtilsKt.toPixelsInt(context, "10.5@", 3, 0));
        assertEquals(20, ViewUtilsKt.toPixelsInt(context, "10", 3, 0));
        assertEquals(3, ViewUtilsKt.toPixelsInt(context, "ten", 3, 0));
        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2.625f;
        // 10 × 2.625 = 26.25, which comes out as 26.
        assertEquals(26, CoreUtils.dipToPx(10, metrics));

        // Cropping the 200×100 bitmap to 100×100 must keep the source's RGB_565 config.
        Bitmap cropped = ViewUtilsKt.cropFromCenter(Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565), 100, 100);
        assertSize(100, 100, cropped);
        assertEquals(Bitmap.Config.RGB_565, cropped.getConfig());
        RoundedBitmapDrawable rounded = ViewUtilsKt.toRoundedDrawable(cropped, context, 8f);
        assertEquals(8f, rounded.getCornerRadius(), 0f);
        ImageView imageView = new ImageView(context);
        // Known scale type names map to ImageView.ScaleType; an unknown one such as stretch falls
        // back to CENTER_INSIDE.
        ViewUtilsKt.applyScaleType(imageView, "fitXY");
        assertEquals(ImageView.ScaleType.FIT_XY, imageView.getScaleType());
        ViewUtilsKt.applyScaleType(imageView, "stretch");
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, imageView.getScaleType());
    }

    @Test
    public void colours() {
        // Blending a colour with itself gives it back at any ratio, alpha included.
        assertEquals(0x80FF0000, CoreUtils.blendColors(0.3f, 0x80FF0000, 0x80FF0000));
        // Alpha goes halfway; half of black and white is linear 0.5, which is 188 in sRGB, not 128.
        assertEquals(0x80BCBCBC, CoreUtils.blendColors(0.5f, 0x00000000, 0xFFFFFFFF));

        // A uniform near-white 20×20 bitmap yields itself as background, a dark text colour and a
        // light scheme. A uniform dark blue one yields white text (-1 is opaque white as an ARGB
        // int) and an opaque black fill.
        PaletteColors light = CoreUtils.extractPalette(filled(0xFFF0F0F0));
        assertEquals(0xFFF0F0F0, light.backgroundColor);
        assertEquals(Color.parseColor("#262625"), light.textColor);
        assertTrue(light.colorScheme.lightBackground);
        PaletteColors dark = CoreUtils.extractPalette(filled(0xFF102040));
        assertEquals(-1, dark.textColor);
        assertFalse(dark.colorScheme.lightBackground);
        assertEquals(0xFF000000, dark.colorScheme.fillColor);
    }

    @Test
    public void imageHeaders() throws IOException {
        // The EXIF parser knows no types, so the type comes from the second parser after a rewind.
        List<ImageHeaderParser> parsers = Arrays.asList(new ExifInterfaceImageHeaderParser(), new DefaultImageHeaderParser());
        ArrayPool pool = new LruArrayPool();
        // The streams refuse mark, so the second parser can see the header again only if
        // getImageType supplies its own rewind.
        assertEquals(ImageHeaderParser.ImageType.JPEG, CoreUtils.getImageType(parsers, unmarkable(EXIF_JPEG), pool));
        assertEquals(6, CoreUtils.getOrientation(parsers, unmarkable(EXIF_JPEG), pool));
        assertEquals(ImageHeaderParser.ImageType.PNG, CoreUtils.getImageType(parsers, unmarkable(encode("png")), pool));
        // A null stream gives -1 for orientation and UNKNOWN for type instead of throwing.
        assertEquals(-1, CoreUtils.getOrientation(parsers, null, pool));
        assertEquals(ImageHeaderParser.ImageType.UNKNOWN, CoreUtils.getImageType(parsers, null, pool));

        assertTrue(CoreUtils.isMediaStoreUri(Uri.parse("content://media/external/images/media/7")));
        // The thumbnail bounds are inclusive: 512×384 fits, one more pixel of width does not, and
        // a negative width is refused too.
        assertTrue(CoreUtils.isWithinThumbnailSize(512, 384));
        assertFalse(CoreUtils.isWithinThumbnailSize(513, 384));
        assertFalse(CoreUtils.isWithinThumbnailSize(Integer.MIN_VALUE, 10));
    }

    @Test
    public void decoding() throws IOException {
        DecodeOptions options = new DecodeOptions();
        ImageSource png = source(encode("png"));
        ImageSource webp = source(Base64.getDecoder().decode("UklGRhoAAABXRUJQVlA4TA0AAAAvAAAAEAcQERGIiP4HAA=="));
        // The decoded WebP must come back as an immutable bitmap in the first loaded resource.
        assertFalse(CoreUtils.loadResources(webp, options, WebpDecoder.INSTANCE).get(0).value.isMutable());
        try {
            // A PNG handed to the GIF loader must end in IOException.
            CoreUtils.loadGifDrawable(png, options);
            fail("a PNG is no GIF");
        } catch (IOException expected) {
        }
    }

    @Test
    public void deviceFilesAndHelpers() {
        Context context = RuntimeEnvironment.getApplication();
        File crashDir = new File(context.getFilesDir(), "greedygame/crash");
        // For a default config the path is crash_0.log in the crash folder named above under the
        // files directory, and the call creates that folder as it goes.
        assertEquals(new File(crashDir, "crash_0.log").getAbsolutePath(),
                CoreUtils.getCrashLogPath(new CrashReportConfig(), context));
        assertTrue(crashDir.isDirectory());

        // hashList follows List.hashCode: h starts at 1 and each element gives 31 × h + its hash.
        // So 1 then 2 give 31 × 1 + 1 = 32 and 31 × 32 + 2 = 994, and a null element counts as 0,
        // which the next assert checks against Arrays.asList.
        assertEquals(994, CoreUtils.hashList(Arrays.asList(1, 2)));
        assertEquals(Arrays.asList("a", null).hashCode(), CoreUtils.hashList(Arrays.asList("a", null)));
        try {
            // The message is passed through as given, with %s left unformatted.
            CoreUtils.checkArgument(false, "size %s");
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("size %s", e.getMessage());
        }
        // refCount is static, so the test sets it to 1 first. One decrement returns 0f, and a
        // second leaves the count at 0 rather than going negative.
        SharedState.refCount = 1;
        assertEquals(0f, SharedState.decrementRefCount("pool"), 0f);
        SharedState.decrementRefCount("pool");
        assertEquals(0, SharedState.refCount);
    }

    private static void assertSize(int width, int height, Bitmap bitmap) {
        assertEquals(width, bitmap.getWidth());
        assertEquals(height, bitmap.getHeight());
    }

    /**
     * A 20×20 ARGB_8888 bitmap in which every pixel is the given colour.
     */
    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** A 4x6 image in the format. */
    private static byte[] encode(String format) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A new TYPE_INT_RGB image is zero-filled, so the encoded picture is all black.
        ImageIO.write(new BufferedImage(4, 6, BufferedImage.TYPE_INT_RGB), format, out);
        return out.toByteArray();
    }

    private static InputStream unmarkable(byte[] data) {
        // Only markSupported is overridden, so mark and reset still reach the ByteArrayInputStream
        // underneath. Code that checks markSupported first treats the stream as unmarkable.
        return new FilterInputStream(new ByteArrayInputStream(data)) {
            @Override
            public boolean markSupported() {
                return false;
            }
        };
    }

    private static ImageSource source(byte[] data) {
        // Each open returns a new stream over the same bytes, so the source can be read from the
        // start any number of times.
        return new ImageSource() {
            @Override
            public InputStream open() {
                return new ByteArrayInputStream(data);
            }
        };
    }
}
