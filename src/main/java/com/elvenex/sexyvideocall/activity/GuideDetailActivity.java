/*
 * Displays one guide entry from the image id and text that GuideActivity wrote to Prefs just
 * before starting this screen. Native and banner ads then load from the selected source, but only
 * when IS_MORE_AD is also set.
 */
package com.elvenex.sexyvideocall.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;

public class GuideDetailActivity extends AppCompatActivity {
    public TextView txtGuide;
    public ImageView imgBack,imgBanner;
    public FrameLayout adContainer,layoutNative;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide_detail);
        try{
            txtGuide=findViewById(R.id.txtGuide);
            imgBack=findViewById(R.id.imgBack);
            imgBanner=findViewById(R.id.imgBanner);
            adContainer=findViewById(R.id.banner_view);
            layoutNative=findViewById(R.id.layoutNative);
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // GUIDEIMAGE is read with a default of 0, which is passed as is when nothing was
            // stored. An exception in the image load is printed and skips the setText after it,
            // but not the ad loading below.
            try {
                Utils.loadImageIntoView(GuideDetailActivity.this,imgBanner,Prefs.getPreferences().getInt(ConstantValues.GUIDEIMAGE,0));
                txtGuide.setText(Prefs.getString(ConstantValues.GUIDETEXT));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        // IS_ADMOB_AD is tested before IS_OTHER_AD here, the reverse of GuideActivity. When both
        // flags are true, this screen uses the loadNativeAd and loadBannerAd pair, while
        // GuideActivity uses the other loaders.
        if (Prefs.getBoolean(ConstantValues.IS_ADMOB_AD)) {
            if (Prefs.getBoolean(ConstantValues.IS_MORE_AD)){
                AdsUtil.getInstance().loadNativeAd(GuideDetailActivity.this,layoutNative, new AdsUtil.AdCloseListenerGoogle() {
                    @Override
                    public void onAdClosed(int successCode) {

                    }
                });
                AdsUtil.getInstance().loadBannerAd(GuideDetailActivity.this,adContainer);
            }
         } else if (Prefs.getBoolean(ConstantValues.IS_OTHER_AD)) {
            if (Prefs.getBoolean(ConstantValues.IS_MORE_AD)) {
                AdsUtil.getInstance().loadNativeOtherAd(this, layoutNative);
                AdsUtil.getInstance().loadBannerOtherAd(this, adContainer);
            }
        }
    }
}
