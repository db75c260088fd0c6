package com.mopub.nativeads;

/*
 * Stand-in for MoPub's click handler of a native ad view (MoPub is not served). An implementation
 * that handles no click leaves it logged.
 */

import android.util.Log;
import android.view.View;

public interface ClickInterface {
    default void handleClick(View view) {
        Log.d("ClickInterface", "Click not handled on " + view);
    }
}
