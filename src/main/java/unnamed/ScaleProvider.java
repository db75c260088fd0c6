/*
 * Returns the system display density; at 2.0, a 50 dp view is 100 px.
 */
package unnamed;

import android.content.res.Resources;

/**
 * The screen's scale from dp to px.
 */
public final class ScaleProvider {
    public static float getScale() {
        return Resources.getSystem().getDisplayMetrics().density;
    }
}
