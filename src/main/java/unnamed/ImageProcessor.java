/*
 * Copies an image onto an ARGB_8888 bitmap of the same size in two passes over one rounded
 * rectangle: the background colour first, then the image through a shader.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/**
 * Draws an ad image over a background colour, with corners rounded by a radius in dp (bit 8 of the
 * mask set takes the default, square corners). A missing image gives null.
 */
public final class ImageProcessor {
    public static final ImageProcessor INSTANCE = new ImageProcessor();

    public static Bitmap process(ImageProcessor processor, Context context, Bitmap source, int backgroundColor,
            float cornerRadiusDp, int defaultsMask) {
        if (source == null) {
            return null;
        }
        // Converts dp to pixels by the display density; for example, 4 dp at density 2.0 gives 8
        // px.
        float radius = (defaultsMask & 8) != 0 ? 0f : cornerRadiusDp * context.getResources().getDisplayMetrics().density;
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        RectF bounds = new RectF(0, 0, source.getWidth(), source.getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(backgroundColor);
        // Drawn first so that transparent parts of the image show the background colour.
        canvas.drawRoundRect(bounds, radius, radius, paint);
        // The shader takes the place of the paint colour, so the second pass draws the image's
        // pixels clipped to the same rounded shape.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(bounds, radius, radius, paint);
        return result;
    }
}
