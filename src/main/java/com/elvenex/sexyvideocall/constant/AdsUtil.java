/*
 * Banner and native slots have a shared rule: fill shows the ad on load and the slot is hidden on
 * failure, so an empty container never takes space. The interstitial waits share one state: a
 * listener field per network, a main-thread timeout runnable and the dialog in Utils.altDialogAds.
 * closeWait reads the listeners, clears all of this through onInterstitialClosed, and only then
 * calls them. A listener always gets 1 when the ad was dismissed and 0 for every other end. An
 * AdMob interstitial that loads with no wait pending is kept in interstitialAd for the next wait.
 */
package com.elvenex.sexyvideocall.constant;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.elvenex.sexyvideocall.videochat.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.adview.interfaces.AdLoadCallback;
import com.greedygame.core.models.general.AdErrors;

import unnamed.InterstitialAdController;
import unnamed.InterstitialAdListener;

/**
 * One entry point for every ad slot and interstitial the screens show: AdMob and the other network
 * (GreedyGame). A slot is filled once its ad loads. An interstitial with a wait calls its listener
 * once: when the ad closes, when it fails to load or show, or when the wait times out. A wait
 * that starts while another is pending first ends that one.
 */
public class AdsUtil {
    /**
     * GreedyGame unit ids: the first three go to loadOtherAd, and the last goes to each
     * InterstitialAdController.
     */
    private static final String GG_BANNER = "gg-banner-unit";
    private static final String GG_NATIVE = "gg-native-unit";
    private static final String GG_NATIVE_2 = "gg-native-unit-2";
    private static final String GG_INTERSTITIAL = "gg-interstitial-unit";

    /**
     * Created on the first getInstance call and kept after that.
     */
    public static AdsUtil instance;

    /**
     * Non-null only while an AdMob wait is pending. The load callbacks test it to decide whether
     * to show the ad or end the wait.
     */
    private AdCloseListenerGoogle adCloseListenerGoogle;
    /**
     * Plays the same role for the GreedyGame wait. InterstitialEventListener reads it to decide
     * whether a loaded ad is still wanted.
     */
    public AdCloseListenerGG adCloseListenerAdmobGG;
    /**
     * An AdMob interstitial that is loaded but not yet shown. showInterstitialAd takes it and sets
     * it to null, so each ad object is shown at most once.
     */
    private InterstitialAd interstitialAd;
    /**
     * Bound to the main looper, so the timeout runs on the UI thread, where the dialog can be
     * dismissed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * startWait posts this runnable and onInterstitialClosed removes it. If nothing ends the wait
     * first, it ends the wait with code 0.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            closeWait(0);
        }
    };

    public static AdsUtil getInstance() {
        if (instance == null) {
            instance = new AdsUtil();
        }
        return instance;
    }

    /**
     * The unit id comes from Prefs, with the string resource as the fallback when no value is
     * stored. The container stays as it is until the load ends.
     */
    public void loadBannerAd(Activity activity, final FrameLayout container) {
        final AdView adView = new AdView(activity);
        adView.setAdUnitId(Prefs.getString(ConstantValues.ADMOB_BANNER, activity.getString(R.string.ADMOB_BANNER)));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                fill(container, adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAd(Activity activity, FrameLayout container, AdCloseListenerGoogle listener) {
        loadNativeAdWithId(activity, Prefs.getString(ConstantValues.ADMOB_NATIVE, activity.getString(R.string.ADMOB_NATIVE)), container, listener);
    }

    /**
     * The native view shows only the ad's headline text. A successful load never calls the
     * listener; only a failure does, with the AdMob error code.
     */
    public void loadNativeAdWithId(final Activity activity, String unitId, final FrameLayout container, final AdCloseListenerGoogle listener) {
        new AdLoader.Builder(activity, unitId).forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                NativeAdView adView = new NativeAdView(activity);
                TextView headline = new TextView(activity);
                headline.setText(nativeAd.getHeadline());
                adView.addView(headline);
                adView.setNativeAd(nativeAd);
                fill(container, adView);
            }
        }).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                container.setVisibility(View.GONE);
                // The listener is called with no null check, so callers of this path pass a
                // non-null listener.
                listener.onAdClosed(error.getCode());
            }
        }).build().loadAd(new AdRequest.Builder().build());
    }

    /** Loads an AdMob interstitial; a wait that is pending shows it, otherwise the next wait does. */
    public void loadInterstitialAd(Activity activity, String unitId) {
        InterstitialAd.load(activity, unitId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is stored even when no wait is pending, so the next loadInterstitialAd
                // wait shows it at once instead of loading.
                interstitialAd = ad;
                if (adCloseListenerGoogle != null) {
                    showInterstitialAd();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // A failure with no wait pending does nothing, and interstitialAd stays null, so
                // the next wait starts a new load.
                if (adCloseListenerGoogle != null) {
                    closeWait(0);
                }
            }
        });
    }

    /**
     * Steps: end any earlier wait with 0, store the listener, then post the timeout and show the
     * dialog. After that, show the cached ad or start a load. For example, with timeoutMs 5000 and
     * a load taking 3 s, the ad shows at 3 s. The timeout stays posted while the ad is on screen,
     * so whichever comes first, the dismissal (1) or the 5 s mark (0), is what the listener hears.
     */
    public void loadInterstitialAd(long timeoutMs, boolean showLoading, boolean preload, AdCloseListenerGoogle listener) {
        // This tells the earlier listener that its wait has ended before the new listener replaces
        // it in the field.
        closeWait(0);
        // The listener is set before startWait, so when no activity is in front, startWait reports
        // code 0 to this listener.
        adCloseListenerGoogle = listener;
        Activity activity = startWait(timeoutMs, showLoading);
        if (activity == null) {
            return;
        }
        if (interstitialAd != null) {
            showInterstitialAd();
        } else {
            loadInterstitialAd(activity, Prefs.getString(ConstantValues.ADMOB_FULL_SCREEN, activity.getString(R.string.ADMOB_FULLSCREEN)));
        }
    }

    private void showInterstitialAd() {
        // The field is cleared before showing, so a load that finishes while this ad is on screen
        // is stored fresh and not confused with this one.
        InterstitialAd ad = interstitialAd;
        interstitialAd = null;
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                closeWait(1);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                closeWait(0);
            }
        });
        // The ad is shown on whatever activity is in front now, which may differ from the one
        // current when the wait began.
        ad.show(AppOpenManager.currentActivity);
    }

    public void loadBannerOtherAd(Activity activity, FrameLayout container) {
        loadOtherAd(activity, GG_BANNER, container);
    }

    public void loadNativeOtherAd(Activity activity, FrameLayout container) {
        loadOtherAd(activity, GG_NATIVE, container);
    }

    public void loadNativeOtherAd2(Activity activity, FrameLayout container) {
        loadOtherAd(activity, GG_NATIVE_2, container);
    }

    /**
     * The same slot rule applies to the GreedyGame view: the unit id is set before loadAd, the
     * slot is filled on load and hidden on failure.
     */
    private void loadOtherAd(Activity activity, String unitId, final FrameLayout container) {
        final GGAdview adView = new GGAdview(activity);
        adView.setUnitId(unitId);
        adView.loadAd(new AdLoadCallback() {
            @Override
            public void onAdLoaded() {
                fill(container, adView);
            }

            @Override
            public void onAdLoadFailed(AdErrors cause) {
                container.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Unlike the AdMob path, nothing is cached here. Each call builds a new controller and loads a
     * new ad, and its listener shows the ad only if this wait is still pending when the load ends.
     */
    public void loadInterstitialOtherAd(long timeoutMs, boolean showLoading, boolean second, boolean preload, AdCloseListenerGG listener) {
        closeWait(0);
        adCloseListenerAdmobGG = listener;
        Activity activity = startWait(timeoutMs, showLoading);
        if (activity == null) {
            return;
        }
        InterstitialAdController controller = new InterstitialAdController(activity, GG_INTERSTITIAL);
        controller.listener = new InterstitialEventListener(this, controller);
        controller.loadAd();
    }

    private static void fill(FrameLayout container, View adView) {
        // The old views are removed first, so a reload replaces the previous ad instead of
        // stacking a second one. VISIBLE also undoes a GONE left by an earlier failed load.
        container.removeAllViews();
        container.addView(adView);
        container.setVisibility(View.VISIBLE);
    }

    /** Starts a wait on the activity in front, or ends it at once when there is none. */
    private Activity startWait(long timeoutMs, boolean showLoading) {
        // This is null when the activity that was in front has been destroyed and no other has
        // been created, started or resumed since.
        Activity activity = AppOpenManager.currentActivity;
        if (activity == null) {
            // Ending the wait here means the caller's listener still hears 0 and is not left
            // waiting.
            closeWait(0);
            return null;
        }
        handler.postDelayed(timeout, timeoutMs);
        if (showLoading) {
            // The dialog is kept in Utils.altDialogAds, where onInterstitialClosed finds it. It is
            // not cancelable, so only the end of the wait removes it.
            Utils.altDialogAds = new AlertDialog.Builder(activity).setMessage("Loading Ad...").setCancelable(false).create();
            Utils.altDialogAds.show();
        }
        return activity;
    }

    private void closeWait(int code) {
        // Both listeners are read into locals before onInterstitialClosed nulls the fields. If a
        // listener starts a new wait from its callback, that wait's fresh fields are not wiped
        // afterwards.
        AdCloseListenerGoogle google = adCloseListenerGoogle;
        AdCloseListenerGG other = adCloseListenerAdmobGG;
        onInterstitialClosed();
        if (google != null) {
            google.onAdClosed(code);
        }
        if (other != null) {
            other.onAdClosed();
        }
    }

    /** Ends the wait: no timeout, no loading dialog, and no listener is called again. */
    public void onInterstitialClosed() {
        // Removing the timeout means a wait that ended by dismissal or failure cannot fire a
        // second, late 0.
        handler.removeCallbacks(timeout);
        // The isShowing check skips a dialog that was never shown (showLoading false) or was
        // already dismissed.
        if (Utils.altDialogAds != null && Utils.altDialogAds.isShowing()) {
            Utils.altDialogAds.dismiss();
        }
        adCloseListenerGoogle = null;
        adCloseListenerAdmobGG = null;
    }

    /** Hears the GreedyGame interstitial; its close comes through unnamed.InterstitialCloseRunnable. */
    public static final class InterstitialEventListener implements InterstitialAdListener {
        public final AdsUtil adsUtil;
        private final InterstitialAdController controller;

        public InterstitialEventListener(AdsUtil adsUtil, InterstitialAdController controller) {
            this.adsUtil = adsUtil;
            this.controller = controller;
        }

        @Override
        public void onAdLoaded() {
            // An ad that loads after the wait has already ended, for example by timeout, is not
            // shown.
            if (adsUtil.adCloseListenerAdmobGG != null) {
                controller.show(AppOpenManager.currentActivity);
            }
        }

        @Override
        public void onAdLoadFailed() {
            // If the wait already ended, closeWait finds no listeners and only clears the
            // already-cleared state.
            adsUtil.closeWait(0);
        }
    }

    public interface AdCloseListenerGoogle {
        void onAdClosed(int code);
    }

    public interface AdCloseListenerGG {
        void onAdClosed();
    }
}
