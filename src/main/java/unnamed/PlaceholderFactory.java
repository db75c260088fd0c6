/*
 * Makes a square ARGB_8888 bitmap 48 dp wide, filled light grey, with the text's first character
 * upper-cased in the default locale and drawn in white. Empty text gives a plain grey square.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.Locale;

/**
 * Draws a stand-in icon for an ad without one: a grey square with the first letter of a text.
 */
public final class PlaceholderFactory {
    public static Bitmap createIconBitmap(Context context, String text) {
        // Converts 48 dp to pixels, truncated. At density 2 the bitmap is 96 px square.
        int size = (int) (48 * context.getResources().getDisplayMetrics().density);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.LTGRAY);
        if (!text.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(Color.WHITE);
            paint.setTextSize(size / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            // With size 96, the text is 48 px tall, centred at x = 48 by the centre alignment,
            // with its baseline at y = 96 × 0.68 = 65.28.
            canvas.drawText(text.substring(0, 1).toUpperCase(Locale.getDefault()), size / 2f, size * 0.68f, paint);
        }
        return bitmap;
    }
}
