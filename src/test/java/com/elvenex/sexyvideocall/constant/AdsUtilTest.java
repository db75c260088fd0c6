/*
 * Robolectric tests for AdsUtil and AppOpenManager. The two preference flags pick the ad network,
 * and activities then fill their ad slots. An interstitial wait must end exactly once, by timeout
 * or by failure. Coming back to the foreground must show an app-open ad and replace it. Each test
 * starts with a fresh AdsUtil singleton and ends with request latency back at zero. Close
 * callbacks from both listener kinds go into one list, so their order and count can be asserted.
 */
package com.elvenex.sexyvideocall.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.elvenex.sexyvideocall.activity.GuideActivity;
import com.elvenex.sexyvideocall.activity.NameActivity;
import com.elvenex.sexyvideocall.videochat.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsUtilTest {
    /**
     * Close callbacks in arrival order: the Google listener adds its code and the other listener
     * adds -1, so [-1, 0] means the other listener fired first.
     */
    private final List<Integer> closes = new ArrayList<>();

    @Before
    public void setUp() {
        // Clearing the singleton makes getInstance build a new one, so no pending wait or listener
        // carries over from an earlier test.
        AdsUtil.instance = null;
    }

    @After
    public void tearDown() {
        // latencyMs is static; left at 60000 it would hold back every load in later tests.
        AdRequest.latencyMs = 0;
    }

    private static void networks(boolean admob, boolean other) {
        Prefs.putBoolean(ConstantValues.IS_ADMOB_AD, admob);
        Prefs.putBoolean(ConstantValues.IS_OTHER_AD, other);
    }

    private AdsUtil.AdCloseListenerGoogle google() {
        return new AdsUtil.AdCloseListenerGoogle() {
            @Override
            public void onAdClosed(int code) {
                closes.add(code);
            }
        };
    }

    private AdsUtil.AdCloseListenerGG other() {
        return new AdsUtil.AdCloseListenerGG() {
            @Override
            public void onAdClosed() {
                closes.add(-1);
            }
        };
    }

    /**
     * Advances the main looper's clock by ms and runs each task due by then; idleFor(0) runs only
     * the tasks already due.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void admobFillsTheSlots() {
        networks(true, false);
        NameActivity name = Robolectric.buildActivity(NameActivity.class).setup().get();
        idleFor(0);
        assertEquals(1, name.adContainer.getChildCount());
        assertEquals(1, name.layoutNative.getChildCount());
    }

    @Test
    public void greedyGameFillsTheSlots() {
        networks(false, true);
        Prefs.putBoolean(ConstantValues.IS_MORE_AD, true);
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        idleFor(0);
        for (int slot : new int[]{R.id.banner_view, R.id.admobAd1, R.id.admobAd2}) {
            assertEquals(1, ((FrameLayout) guide.findViewById(slot)).getChildCount());
        }
    }

    @Test
    public void waitEndsOnceWhenNoAdComesInTime() {
        Robolectric.buildActivity(Activity.class).setup();
        // Trace: the timeout is 10000 ms and the load takes 60000 ms. At 5000 nothing has closed
        // and the wait dialog shows. At 10000 the timeout closes with code 0 and hides the dialog.
        // At 70000 the late load has finished but must not close a second time.
        AdRequest.latencyMs = 60000;
        AdsUtil.getInstance().loadInterstitialAd(10000, true, false, google());
        idleFor(5000);
        assertEquals(List.of(), closes);
        assertTrue(Utils.altDialogAds.isShowing());
        idleFor(5000);
        assertEquals(List.of(0), closes);
        assertFalse(Utils.altDialogAds.isShowing());
        idleFor(60000);
        assertEquals(List.of(0), closes);
    }

    @Test
    public void failedLoadsEndTheWaitAndHideTheSlots() {
        Application app = RuntimeEnvironment.getApplication();
        // A null active network makes every load fail at once, which reaches the failure path
        // without waiting.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        networks(true, false);
        NameActivity name = Robolectric.buildActivity(NameActivity.class).setup().get();
        idleFor(0);
        assertEquals(View.GONE, name.adContainer.getVisibility());
        AdsUtil.getInstance().loadInterstitialOtherAd(15000, false, false, false, other());
        idleFor(0);
        AdsUtil.getInstance().loadInterstitialAd(15000, false, false, google());
        idleFor(0);
        // Both callbacks arrive right away in call order; idling the full 15000 ms timeout
        // afterwards adds nothing, so a failure cancels the pending timeout.
        assertEquals(List.of(-1, 0), closes);
        idleFor(15000);
        assertEquals(List.of(-1, 0), closes);
    }

    @Test
    @Config(application = Application.class)
    public void appOpenAdShowsWhenTheAppComesBackWithAdmobOn() {
        Application app = RuntimeEnvironment.getApplication();
        // The plain Application replaces the app's own, so Prefs is built here before any value is
        // put.
        new Prefs.Builder().setContext(app).setUseDefaultSharedPreference(true).build();
        AppOpenManager appOpenManager = new AppOpenManager(app);
        Prefs.putBoolean(ConstantValues.IS_ADMOB_AD, true);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idleFor(0);
        AppOpenAd loaded = appOpenManager.appOpenAd;
        assertNotNull(loaded);
        // Going to the background and back should show the loaded ad and fetch a new one, hence a
        // non-null ad that is not the same instance.
        controller.pause().stop().restart().start().resume();
        idleFor(0);
        assertNotNull(appOpenManager.appOpenAd);
        assertNotSame(loaded, appOpenManager.appOpenAd);

        Prefs.putBoolean(ConstantValues.IS_ADMOB_AD, false);
        // With the field nulled, any ad seen afterwards could only come from a new load, and none
        // is expected with the flag off.
        appOpenManager.appOpenAd = null;
        controller.pause().stop().restart().start().resume();
        idleFor(0);
        assertNull(appOpenManager.appOpenAd);
    }
}
