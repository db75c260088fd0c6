package com.greedygame.core.mediation;

/*
 * Stand-in for the GreedyGame SDK's rating bar (the SDK is not served): a plain rating bar.
 */

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class GGRatingBar extends RatingBar {
    public GGRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
