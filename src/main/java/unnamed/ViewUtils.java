/*
 * removeFromParent detaches a view only when its parent is a ViewGroup. attach calls it first
 * because addView refuses a view that still has a parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Moving views between parents.
 */
public final class ViewUtils {
    public static void removeFromParent(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    /** Adds the view to the container with the params, taking it from its old parent first. */
    public static void attach(View view, ViewGroup container, ViewGroup.LayoutParams params) {
        removeFromParent(view);
        container.addView(view, params);
    }
}
