/*
 * A continue screen that hands the user on to GenderActivity, while showing a banner ad and a
 * native ad chosen by the Prefs ad flags.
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

public class NameActivity extends AppCompatActivity {
    public Button btnCotninue;
    public FrameLayout adContainer, layoutNative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);

        adContainer = findViewById(R.id.banner_view);
        layoutNative = findViewById(R.id.layoutNative);
        btnCotninue = findViewById(R.id.btnContinue);
        btnCotninue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NameActivity.this, GenderActivity.class);
                startActivity(intent);
                // finish removes this screen from the back stack, so pressing back in
                // GenderActivity does not return here.
                finish();
            }
        });
        // IS_ADMOB_AD takes priority over IS_OTHER_AD. Unlike GuideDetailActivity, no IS_MORE_AD
        // check is needed, and when neither flag is set no ad loads.
        if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
            AdsUtil.getInstance().loadBannerAd(NameActivity.this, adContainer);
            AdsUtil.getInstance().loadNativeAd(NameActivity.this, layoutNative, new AdsUtil.AdCloseListenerGoogle() {
                @Override
                public void onAdClosed(int responseCode) {

                }
            });
        } else if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
            AdsUtil.getInstance().loadBannerOtherAd(this, adContainer);
            AdsUtil.getInstance().loadNativeOtherAd(this, layoutNative);
        }
    }
}
