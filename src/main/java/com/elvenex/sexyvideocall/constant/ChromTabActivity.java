/*
 * The class only scopes CustomTabFallback; it has no fields or methods of its own.
 */
package com.elvenex.sexyvideocall.constant;

import android.content.Context;
import android.net.Uri;

/**
 * Custom Tabs support for Utils.openUrlInCustomTab.
 */
public class ChromTabActivity {

    /**
     * Opens the url some other way when no browser supports Custom Tabs.
     */
    public interface CustomTabFallback {
        void onFallback(Context context, Uri uri);
    }
}
