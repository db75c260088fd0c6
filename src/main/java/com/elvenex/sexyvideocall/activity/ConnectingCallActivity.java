/*
 * Runs a waiting screen that reveals a call button once the ads allow it; pressing the button
 * opens CallActivity. On create, the ad flags in Prefs choose the network. With IS_ADMOB_AD or
 * IS_OTHER_AD set, an interstitial loads, and its close callback schedules the reveal through
 * handler; with neither set, the button shows at once. Pressing the button may load a second
 * interstitial, then starts CallActivity and finishes this screen. onDestroy clears handler so
 * that a pending reveal does not run after the screen is gone.
 */
package com.elvenex.sexyvideocall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.videochat.R;

public class ConnectingCallActivity extends AppCompatActivity {

    public FrameLayout adContainer;
    public Button buttonCall;
    /**
     * Main-looper handler that holds the delayed reveal; it is shared by the ad callbacks in
     * onCreate and by onDestroy.
     */
    public Handler handler;
    public TextView txtSearch;
    public FrameLayout layoutNative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting);

        try {
            handler = new Handler(Looper.getMainLooper());
            adContainer = findViewById(R.id.banner_view);
            buttonCall = findViewById(R.id.btnCall);
            txtSearch = findViewById(R.id.txtSearch);
            layoutNative = findViewById(R.id.layoutNative);
            buttonCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // When IS_MORE_AD and an ad network are set, a second interstitial is shown
                    // and CallActivity opens only from its close callback.
                    if (Prefs.getBoolean(ConstantValues.IS_MORE_AD) && (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD) || Prefs.getBoolean(ConstantValues.IS_OTHER_AD))) {
                        // When both ad flags are set, the IS_ADMOB_AD branch wins.
                        if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
                            AdsUtil.getInstance().loadInterstitialAd(10000, false, false, new AdsUtil.AdCloseListenerGoogle() {
                                @Override
                                public void onAdClosed(int navigateToWhichActivity) {
                                    Intent intent = new Intent(ConnectingCallActivity.this, CallActivity.class);
                                    startActivity(intent);
                                    // finish drops this screen from the back stack, so Back from
                                    // CallActivity does not return to the waiting screen.
                                    finish();
                                }
                            });
                        } else if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
                            AdsUtil.getInstance().loadInterstitialOtherAd(10000, false,false, false, new AdsUtil.AdCloseListenerGG() {
                                @Override
                                public void onAdClosed() {
                                    Intent intent = new Intent(ConnectingCallActivity.this, CallActivity.class);
                                    startActivity(intent);
                                    finish();
                                }
                            });
                        }
                    } else {
                        // Reached when IS_MORE_AD is off, or when it is on with no ad flag set;
                        // navigation is immediate.
                        Intent intent = new Intent(ConnectingCallActivity.this, CallActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }



        // Branch order matches the click handler: IS_ADMOB_AD first, then IS_OTHER_AD, then the
        // no-ad fallback.
        if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
            AdsUtil.getInstance().loadInterstitialAd(10000, false,false, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int navigateToWhichActivity) {
                    // The call button is shown, and the search text hidden, 3000 ms after the
                    // interstitial closes. With neither ad network set they show at once.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buttonCall.setVisibility(View.VISIBLE);
                            txtSearch.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            });
            // The native ad's close listener is empty; only the interstitial's callback drives the
            // reveal.
            AdsUtil.getInstance().loadNativeAd(this,layoutNative, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int navigateToWhichActivity) {
                }
            });
            AdsUtil.getInstance().loadBannerAd(this, adContainer);
        } else if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
            AdsUtil.getInstance().loadInterstitialOtherAd(10000, false,false,false, new AdsUtil.AdCloseListenerGG() {
                @Override
                public void onAdClosed() {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buttonCall.setVisibility(View.VISIBLE);
                            txtSearch.setVisibility(View.GONE);
                        }
                    }, 3000);

                }
            });
            AdsUtil.getInstance().loadBannerOtherAd(this, adContainer);
            AdsUtil.getInstance().loadNativeOtherAd(this,layoutNative);
        } else {
            // With neither flag set, no interstitial will close, so nothing else would reveal the
            // button.
            buttonCall.setVisibility(View.VISIBLE);
            txtSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // handler is assigned inside the try block, so it is checked before use.
        if (handler != null) {
            // Passing null removes every pending runnable and message, including a reveal still
            // inside its 3000 ms delay.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
