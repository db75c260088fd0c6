/*
 * Runs the waiting screen reached from ConnectActivity. The Prefs ad flags pick a network, and an
 * interstitial's close callback schedules the call button's reveal 3000 ms later through handler.
 * The button opens CallActivity, first showing a second interstitial when IS_MORE_AD is set.
 * Without either ad flag, the button is shown at once. onDestroy clears handler so a delayed
 * reveal cannot run on a destroyed screen.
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

public class ConnectingRoomActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public Button buttonCall;
    /**
     * Shared between the interstitial close callbacks in onCreate, which post the delayed reveal,
     * and onDestroy, which cancels it.
     */
    public Handler handler;
    public TextView txtSearch;
    public FrameLayout layoutNative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connecting_room);
        try {
            handler = new Handler(Looper.getMainLooper());
            adContainer = findViewById(R.id.banner_view);
            buttonCall = findViewById(R.id.btnCall);
            txtSearch = findViewById(R.id.txtSearch);
            layoutNative = findViewById(R.id.layoutNative);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The listener is attached before any ad loads; the branches below decide when the button
        // is made visible.
        buttonCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With IS_MORE_AD and an ad network set, navigation waits for the second
                // interstitial's close callback. This call passes true as its second argument,
                // unlike the one that loads the page.
                if (Prefs.getBoolean(ConstantValues.IS_MORE_AD) && (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD) || Prefs.getBoolean(ConstantValues.IS_OTHER_AD))) {
                    // With both ad flags set, the IS_ADMOB_AD branch wins.
                    if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
                        AdsUtil.getInstance().loadInterstitialAd(10000, true,false, new AdsUtil.AdCloseListenerGoogle() {
                            @Override
                            public void onAdClosed(int navigateToWhichActivity) {
                                Intent intent = new Intent(ConnectingRoomActivity.this, CallActivity.class);
                                startActivity(intent);
                                // finish drops this screen from the back stack once CallActivity
                                // starts.
                                finish();
                            }
                        });
                    } else if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
                        AdsUtil.getInstance().loadInterstitialOtherAd(10000, true,false,false, new AdsUtil.AdCloseListenerGG() {
                            @Override
                            public void onAdClosed() {
                                Intent intent = new Intent(ConnectingRoomActivity.this, CallActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        });
                    }
                } else {
                    // Reached when IS_MORE_AD is off, or when it is on with neither ad flag set.
                    Intent intent = new Intent(ConnectingRoomActivity.this, CallActivity.class);
                    startActivity(intent);
                    finish();
                }

            }
        });


        // IS_ADMOB_AD is checked first, so with both flags set only this branch's ads load.
        if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
            AdsUtil.getInstance().loadInterstitialAd(10000,false,false, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int navigateToWhichActivity) {
                    // The button appears 3000 ms after the first interstitial closes, or at once
                    // when neither ad network is set.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            buttonCall.setVisibility(View.VISIBLE);
                            txtSearch.setVisibility(View.GONE);
                        }
                    }, 3000);
                }
            });
            AdsUtil.getInstance().loadBannerAd(this, adContainer);
            // The native ad's listener is empty and plays no part in revealing the button.
            AdsUtil.getInstance().loadNativeAd(this,layoutNative, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int navigateToWhichActivity) {
                }
            });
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
            AdsUtil.getInstance().loadNativeOtherAd(this,layoutNative);
            AdsUtil.getInstance().loadBannerOtherAd(this, adContainer);
        } else {
            buttonCall.setVisibility(View.VISIBLE);
            txtSearch.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        // handler is assigned inside the try block, so it is null-checked before clearing.
        if (handler != null) {
            // A null token removes all pending runnables, including a reveal still inside its 3000
            // ms delay.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
