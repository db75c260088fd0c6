/*
 * Loads a drawable resource and calls mutate on it, so the caller gets its own state to tint or
 * change.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * A drawable resource as a copy of its own, so tinting it leaves other users unchanged.
 */
public final class DrawableUtils {
    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId).mutate();
    }
}
