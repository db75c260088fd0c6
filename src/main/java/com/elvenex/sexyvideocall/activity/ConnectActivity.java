/*
 * Shows a holding screen for 2500 ms, then opens ConnectingRoomActivity and finishes itself, so
 * Back does not return here.
 */
package com.elvenex.sexyvideocall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.videochat.R;

public class ConnectActivity extends AppCompatActivity {
    public Handler handler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);
        // The handler runs on the main looper, so the delayed runnable starts the next activity on
        // the UI thread.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                Intent intent = new Intent(ConnectActivity.this, ConnectingRoomActivity.class);
                startActivity(intent);
                finish();
            }
        }, 2500);
    }

    @Override
    public void onDestroy() {
        // Leaving before the delay ends drops the hand-over.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
