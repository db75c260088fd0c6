package com.elvenex.sexyvideocall.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.videochat.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
