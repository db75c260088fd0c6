package com.elvenex.sexyvideocall.constant;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvenex.sexyvideocall.videochat.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Shows an AdMob app-open ad when the app comes to the foreground, and keeps track of the activity
 * in front, on which AdsUtil shows its interstitials.
 */
public class AppOpenManager implements Application.ActivityLifecycleCallbacks {
    public static Activity currentActivity;

    public final Application application;
    public AppOpenAd appOpenAd;
    private int startedActivities;

    public AppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    /** Shows the ad loaded earlier, or loads one for the next time the app comes to the foreground. */
    public void showAdIfAvailable() {
        if (!Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
            return;
        }
        if (appOpenAd == null) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                appOpenAd = null;
                fetchAd();
            }
        });
        appOpenAd.show(currentActivity);
    }

    public void fetchAd() {
        String unitId = Prefs.getString(ConstantValues.ADMOB_IN_APP_OPEN, application.getString(R.string.ADMOB_NATIVE));
        AppOpenAd.load(application, unitId, new AdRequest.Builder().build(), new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                appOpenAd = ad;
            }
        });
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
        if (startedActivities++ == 0) {
            showAdIfAvailable();
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }
}
