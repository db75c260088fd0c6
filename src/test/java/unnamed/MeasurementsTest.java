package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class MeasurementsTest {

    @Test
    public void valuesBecomePixels() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(24f, ViewUtilsKt.toPixelsFloat(context, "12@", 5f, 0), 0f);
        assertEquals(12f, ViewUtilsKt.toPixelsFloat(context, "12", 5f, 0), 0f);
        assertEquals(5f, ViewUtilsKt.toPixelsFloat(context, "12px", 5f, 0), 0f);
        assertEquals(0f, ViewUtilsKt.toPixelsFloat(context, "wide", 5f, 2), 0f);
        assertEquals(21, ViewUtilsKt.toPixelsInt(context, "10.5@", 3, 0));
        assertEquals(20, ViewUtilsKt.toPixelsInt(context, "10", 3, 0));
        assertEquals(3, ViewUtilsKt.toPixelsInt(context, "ten", 3, 0));

        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2.625f;
        assertEquals(26, CoreUtils.dipToPx(10, metrics));
    }

    @Test
    public void bitmapsAndImageViewsAreShaped() {
        Context context = RuntimeEnvironment.getApplication();
        Bitmap cropped = ViewUtilsKt.cropFromCenter(Bitmap.createBitmap(200, 100, Bitmap.Config.RGB_565), 100, 100);
        assertEquals(100, cropped.getWidth());
        assertEquals(100, cropped.getHeight());
        assertEquals(Bitmap.Config.RGB_565, cropped.getConfig());

        RoundedBitmapDrawable rounded = ViewUtilsKt.toRoundedDrawable(cropped, context, 8f);
        assertEquals(8f, rounded.getCornerRadius(), 0f);
        assertTrue(rounded.getPaint().isAntiAlias());

        ImageView imageView = new ImageView(context);
        ViewUtilsKt.applyScaleType(imageView, "fitXY");
        assertEquals(ImageView.ScaleType.FIT_XY, imageView.getScaleType());
        ViewUtilsKt.applyScaleType(imageView, "stretch");
        assertEquals(ImageView.ScaleType.CENTER_INSIDE, imageView.getScaleType());
    }
}
