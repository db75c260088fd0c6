/*
 * Settings screen made of link rows. Two rows open URLs from string resources in a custom tab, one
 * opens VibrationActivity after an interstitial closes, and two optional app tiles open URLs
 * stored in Prefs under URL_1 and URL_2. Back navigation, including the imgBack arrow, goes
 * through onBackPressed, which picks its behaviour from the "flag_screen" preference.
 */
package com.elvenex.sexyvideocall.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.makeramen.roundedimageview.RoundedImageView;
import com.elvenex.sexyvideocall.aa.QQuizActivity;
import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;

public class SettingActivity extends AppCompatActivity {
    public ImageView imgBack;
    public LinearLayout linearEarn, linearVibrator, linearPreditct;
    public RoundedImageView app1, app2;

    @Override
    public void onBackPressed() {
        // "exit" replaces this screen with QQuizActivity and finishes it, and "setting" does the
        // normal back. For any other stored value the press does nothing.
        if (Prefs.getString("flag_screen").equals("exit")) {
            startActivity(new Intent(SettingActivity.this, QQuizActivity.class));
            finish();
        } else if (Prefs.getString("flag_screen").equals("setting")) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Only the lookups are guarded; the listeners below are attached outside the try.
        try {
            imgBack = findViewById(R.id.imgBack);
            app1 = findViewById(R.id.app1);
            app2 = findViewById(R.id.app2);
            linearEarn = findViewById(R.id.linearEarn);
            linearVibrator = findViewById(R.id.linearVibrator);
            linearPreditct = findViewById(R.id.linearPreditct);
        } catch (Exception e) {
            e.printStackTrace();
        }

        linearEarn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.getInstance().openUrlInCustomTab(SettingActivity.this,getString(R.string.QurekaLink));
            }
        });

        linearVibrator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // VibrationActivity is started only from onAdClosed, and the successCode is
                // ignored.
                AdsUtil.getInstance().loadInterstitialAd(10000, false, false, new AdsUtil.AdCloseListenerGoogle() {
                    @Override
                    public void onAdClosed(int successCode) {
                        Intent intent = new Intent(SettingActivity.this, VibrationActivity.class);
                        startActivity(intent);
                    }
                });
            }
        });
        linearPreditct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Utils.getInstance().openUrlInCustomTab(SettingActivity.this,getString(R.string.predchamp));
            }
        });

        // IS_VISIBLE defaults to false, so the tiles stay hidden unless the preference is set
        // explicitly. Their click listeners are attached only in this branch.
        if (Prefs.getBoolean(ConstantValues.IS_VISIBLE,false)){
            app1.setVisibility(View.VISIBLE);
            app2.setVisibility(View.VISIBLE);
            app2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Known quiz links open in-app, anything else goes to an external viewer
                        if (Prefs.getString(ConstantValues.URL_2,getString(R.string.QurekaLink)).equals("https://299.win.qureka.com/")||Prefs.getString(ConstantValues.URL_2, getString(R.string.predchamp)).equals("https://299.win.predchamp.com/")){
                            Utils.getInstance().openUrlInCustomTab(SettingActivity.this,Prefs.getString(ConstantValues.URL_2,getString(R.string.QurekaLink)));
                        }else {
                            try {
                                // This path reads URL_2 with no default value. The flags open the
                                // viewer as its own document task that is not kept in history;
                                // FLAG_ACTIVITY_NEW_DOCUMENT needs API 21, which is why the
                                // version check is there.
                                Uri uri = Uri.parse(Prefs.getString(ConstantValues.URL_2));
                                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                }
                                startActivity(webIntent);
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(SettingActivity.this, "Playstore not found!",
                                        Toast.LENGTH_LONG).show();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            app1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        // Same logic as the app2 handler, applied to URL_1 with the same two
                        // fallback resources.
                        if (Prefs.getString(ConstantValues.URL_1,getString(R.string.QurekaLink)).equals("https://299.win.qureka.com/")||Prefs.getString(ConstantValues.URL_1, getString(R.string.predchamp)).equals("https://299.win.predchamp.com/")){
                            Utils.getInstance().openUrlInCustomTab(SettingActivity.this,Prefs.getString(ConstantValues.URL_1,getString(R.string.QurekaLink)));
                        }else {
                            try {
                                Uri uri = Uri.parse(Prefs.getString(ConstantValues.URL_1));
                                Intent webIntent = new Intent(Intent.ACTION_VIEW, uri);
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    webIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                                            Intent.FLAG_ACTIVITY_NEW_DOCUMENT |
                                            Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                                }
                                startActivity(webIntent);
                            } catch (ActivityNotFoundException anfe) {
                                Toast.makeText(SettingActivity.this, "Playstore not found!",
                                        Toast.LENGTH_LONG).show();
                            }
                        }


                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            });
        }else {
            // Hidden tiles never get click listeners.
            app1.setVisibility(View.GONE);
            app2.setVisibility(View.GONE);
        }


        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }
}
