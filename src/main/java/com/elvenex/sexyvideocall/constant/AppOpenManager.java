package com.elvenex.sexyvideocall.constant;

import android.app.Application;

/**
 * Shows an AdMob app-open ad when the app comes to the foreground.
 */
public class AppOpenManager {
    public final Application application;

    public AppOpenManager(Application application) {
        this.application = application;
    }
}
