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
@Config(application = Application.class)
public class AdsUtilTest {
    private Application app;
    private AppOpenManager appOpenManager;
    private final List<Integer> closes = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new Prefs.Builder().setContext(app).setUseDefaultSharedPreference(true).build();
        appOpenManager = new AppOpenManager(app);
        AdsUtil.instance = null;
    }

    @After
    public void tearDown() {
        AdRequest.latencyMs = 0;
    }

    private Activity start() {
        return Robolectric.buildActivity(Activity.class).setup().get();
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

    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void admobFillsSlotsAndClosesItsInterstitialOnce() {
        Activity activity = start();
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout nativeAd = new FrameLayout(activity);
        AdsUtil.getInstance().loadBannerAd(activity, banner);
        AdsUtil.getInstance().loadNativeAd(activity, nativeAd, google());
        AdsUtil.getInstance().loadInterstitialAd(15000, true, false, google());
        assertTrue(AdsUtil.altDialogAds.isShowing());
        idleFor(0);
        assertEquals(1, banner.getChildCount());
        assertEquals(1, nativeAd.getChildCount());
        assertEquals(List.of(1), closes);
        assertFalse(AdsUtil.altDialogAds.isShowing());
        idleFor(15000);
        assertEquals(List.of(1), closes);
    }

    @Test
    public void greedyGameFillsSlotsAndItsCloseRunnableReachesTheListener() {
        Activity activity = start();
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout nativeAd = new FrameLayout(activity);
        AdsUtil.getInstance().loadBannerOtherAd(activity, banner);
        AdsUtil.getInstance().loadNativeOtherAd2(activity, nativeAd);
        AdsUtil.getInstance().loadInterstitialOtherAd(15000, false, false, false, other());
        idleFor(0);
        assertEquals(1, banner.getChildCount());
        assertEquals(1, nativeAd.getChildCount());
        assertEquals(List.of(-1), closes);
        idleFor(15000);
        assertEquals(List.of(-1), closes);
    }

    @Test
    public void waitEndsOnceWhenNoAdComesInTime() {
        start();
        AdRequest.latencyMs = 60000;
        AdsUtil.getInstance().loadInterstitialAd(10000, true, false, google());
        idleFor(5000);
        assertEquals(List.of(), closes);
        idleFor(5000);
        assertEquals(List.of(0), closes);
        assertFalse(AdsUtil.altDialogAds.isShowing());
        idleFor(60000);
        assertEquals(List.of(0), closes);
    }

    @Test
    public void failedLoadsEndTheWaitAndHideTheSlots() {
        Activity activity = start();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        FrameLayout banner = new FrameLayout(activity);
        FrameLayout otherBanner = new FrameLayout(activity);
        AdsUtil.getInstance().loadBannerAd(activity, banner);
        AdsUtil.getInstance().loadBannerOtherAd(activity, otherBanner);
        AdsUtil.getInstance().loadInterstitialOtherAd(15000, false, false, false, other());
        idleFor(0);
        AdsUtil.getInstance().loadInterstitialAd(15000, false, false, google());
        idleFor(0);
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, otherBanner.getVisibility());
        assertEquals(List.of(-1, 0), closes);
        idleFor(15000);
        assertEquals(List.of(-1, 0), closes);
    }

    @Test
    public void appOpenAdShowsWhenTheAppComesBackWithAdmobOn() {
        Prefs.putBoolean(ConstantValues.IS_ADMOB_AD, true);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        idleFor(0);
        AppOpenAd loaded = appOpenManager.appOpenAd;
        assertNotNull(loaded);
        controller.pause().stop().restart().start().resume();
        idleFor(0);
        assertNotNull(appOpenManager.appOpenAd);
        assertNotSame(loaded, appOpenManager.appOpenAd);

        Prefs.putBoolean(ConstantValues.IS_ADMOB_AD, false);
        appOpenManager.appOpenAd = null;
        controller.pause().stop().restart().start().resume();
        idleFor(0);
        assertNull(appOpenManager.appOpenAd);
    }
}
