/*
 * Shows a screen with chat and call buttons and a native ad, loads an interstitial ad, and on
 * first creation opens a link string resource in a custom tab. Both buttons and the back key go to
 * MainActivity and close this screen, so the user always leaves by the same path.
 */
package com.elvenex.sexyvideocall.aa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.activity.MainActivity;
import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;

public class QANotiActivity extends AppCompatActivity {
    public Button btnChat, btnCall;
    public FrameLayout nativeAdLayout;

    @Override
    public void onBackPressed() {
        // Back always starts MainActivity and finishes this activity instead of returning to
        // whatever launched it.
        Intent intent = new Intent(QANotiActivity.this, MainActivity.class);
        startActivity(intent);
        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qu_noti);
        // The interstitial ad unit comes from Prefs under ADMOB_FULL_SCREEN, falling back to the
        // ADMOB_FULLSCREEN string resource when nothing is stored.
        AdsUtil.getInstance().loadInterstitialAd(QANotiActivity.this, Prefs.getString(ConstantValues.ADMOB_FULL_SCREEN, getString(R.string.ADMOB_FULLSCREEN)));
        try {
            btnChat = findViewById(R.id.btnChat);
            btnCall = findViewById(R.id.btnCall);
            nativeAdLayout = findViewById(R.id.layoutNative);

            btnChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Delegates to onBackPressed so that this button and the back key behave the
                    // same.
                    QANotiActivity.this.onBackPressed();
                }
            });
            btnCall.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    QANotiActivity.this.onBackPressed();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The close callback is empty, so closing the native ad changes nothing on this screen.
        AdsUtil.getInstance().loadNativeAd(QANotiActivity.this, nativeAdLayout, new AdsUtil.AdCloseListenerGoogle() {
            @Override
            public void onAdClosed(int from_where) {
            }
        });
        // Opens on the first create only, not when the screen is recreated.
        if (savedInstanceState == null) {
            Utils.getInstance().openUrlInCustomTab(QANotiActivity.this, getString(R.string.QurekaLink));
        }
    }
}
