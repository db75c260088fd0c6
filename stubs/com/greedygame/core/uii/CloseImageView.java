package com.greedygame.core.uii;

/*
 * Stand-in for the GreedyGame SDK's close button (the SDK is not served): a plain image view.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class CloseImageView extends ImageView {
    public CloseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
