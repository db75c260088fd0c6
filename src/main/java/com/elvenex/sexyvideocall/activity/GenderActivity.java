/*
 * Shows a screen whose continue button opens MainActivity and finishes this one; this code reads
 * no input from the screen. It also fills a native ad slot and a banner slot, choosing the network
 * from the Prefs flags.
 */
package com.elvenex.sexyvideocall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.videochat.R;

public class GenderActivity extends AppCompatActivity {
    public FrameLayout adContainer;
    public Button btnContinue;
    public FrameLayout layoutNative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gender);
        adContainer = findViewById(R.id.banner_view);
        btnContinue = findViewById(R.id.btnContinue);
        layoutNative = findViewById(R.id.layoutNative);

        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GenderActivity.this, MainActivity.class);
                startActivity(intent);
                // finish keeps Back from MainActivity from returning here.
                finish();
            }
        });

        // Unlike the other screens, IS_OTHER_AD is checked before IS_ADMOB_AD here, so with both
        // set the other network's ads load. With neither set, no ad loads and the slots stay as
        // the layout leaves them.
        if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
            AdsUtil.getInstance().loadNativeOtherAd(this,layoutNative);
            AdsUtil.getInstance().loadBannerOtherAd(this, adContainer);
        } else if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
            AdsUtil.getInstance().loadNativeAd(this, layoutNative, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int navigateToWhichActivity) {
                }
            });
            AdsUtil.getInstance().loadBannerAd(this, adContainer);
        }
    }
}
