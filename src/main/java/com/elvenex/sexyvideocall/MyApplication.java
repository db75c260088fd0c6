/*
 * Sets up process-wide services when the application starts. It stores the application context in
 * a static field, creates the app-open ad manager, and starts the GreedyGame ad SDK with the
 * APP_ID string. It then initialises Firebase with offline persistence, builds the shared Prefs
 * store and configures OneSignal push with a handler for opened notifications. Activities read
 * Prefs and appContext, so they depend on this onCreate having run first.
 */
package com.elvenex.sexyvideocall;

import android.content.Context;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.onesignal.OneSignal;
import com.elvenex.sexyvideocall.constant.AppOpenManager;
import com.elvenex.sexyvideocall.constant.NotificationOpenedHandler;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.videochat.R;

/**
 * Base class that maintains global application state.
 */
public class MyApplication extends MultiDexApplication {

    /**
     * Set in onCreate; null until the application object has been created.
     */
    public static Context appContext;
    @Override
    public void onCreate() {
        super.onCreate();


        appContext = getApplicationContext();
        AppOpenManager appOpenManager = new AppOpenManager(this);
        final AppConfig appConfig = new AppConfig.Builder(this)
                .withAppId(getString(R.string.APP_ID))
                .build();
        GreedyGameAds.initialize(appConfig, null);
        FirebaseApp.initializeApp(this);

        FirebaseAnalytics.getInstance(this);
        // Firebase requires persistence to be set before the database instance is used for
        // anything else, so this call must stay ahead of any database reads or writes.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        MultiDex.install(this);
        // initialize the Prefs class
        new Prefs.Builder()
                .setContext(this)
                .setMode(Context.MODE_PRIVATE)
                .setPrefsName(getPackageName())
                .setUseDefaultSharedPreference(true)
                .build();

        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");

        OneSignal.unsubscribeWhenNotificationsAreDisabled(true);

        OneSignal.setNotificationOpenedHandler(new NotificationOpenedHandler());
    }

}
