/*
 * Builds a MediaView for a mediated layer and applies the layer's styles to it, creating a new
 * view on each call.
 */
package unnamed;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class StyledViewFactory extends MediatedViewBase  {
    public StyledViewFactory(Builder builder) {
        super(builder);
        Intrinsics.checkNotNullParameter(builder, "builder");
    }

    @Override
    public View createView() {
        MediaView view = new MediaView(context, null, 0, 6);
        view.setStyles(layer.getStyles());
        return view;
    }
}
