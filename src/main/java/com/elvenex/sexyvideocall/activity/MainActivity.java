/*
 * The hub screen sends each button to its own screen: a call, the chat room, the guide or the
 * settings. SettingActivity is opened in two ways: by the settings icon and by Back. Each way
 * first writes the flag_screen pref, so the one activity knows which screen to show. The pref is
 * written before startActivity because SettingActivity reads it as it starts.
 */
package com.elvenex.sexyvideocall.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.videochat.R;

/**
 * The hub. SettingActivity reads "flag_screen" to tell the settings ("setting") from the exit
 * screen ("exit") that Back opens.
 */
public class MainActivity extends AppCompatActivity {
    public ImageView imgSetting;
    public Button btnCall, btnRoom, btnGuide;

    /**
     * super.onBackPressed is not called, so this activity is never finished by Back; the exit
     * screen opens on top of it.
     */
    @Override
    public void onBackPressed() {
        // Prefs.putString uses apply(), which updates the in-memory value at once, so
        // SettingActivity already sees "exit" when it starts.
        Prefs.putString("flag_screen", "exit");
        startActivity(new Intent(MainActivity.this, SettingActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        imgSetting = findViewById(R.id.imgSetting);
        btnCall = findViewById(R.id.btnCall);
        btnRoom = findViewById(R.id.btnRoom);
        btnGuide = findViewById(R.id.btnGuide);
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ConnectingCallActivity.class));
            }
        });
        btnRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, ChatRoomActivity.class));
            }
        });
        btnGuide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, GuideActivity.class));
            }
        });
        imgSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This is the same key that Back writes, but with "setting", so a stale "exit"
                // left from an earlier Back is overwritten before the screen opens.
                Prefs.putString("flag_screen", "setting");
                startActivity(new Intent(MainActivity.this, SettingActivity.class));
            }
        });
    }
}
