/*
 * The launcher screen only sets its layout and hands itself and its root content view to
 * Utils.loadRemoteConfig, which goes on from there.
 */
package com.elvenex.sexyvideocall.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;

/**
 * The launcher screen: loads Remote Config, which then opens PolicyActivity.
 */
public class SplashActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // android.R.id.content is the frame that holds the layout set above, so it exists once
        // setContentView has run.
        Utils.getInstance().loadRemoteConfig(this, findViewById(android.R.id.content));
    }
}
