/*
 * Shows the policy screen. Its one button opens NameActivity and then finishes this screen, so
 * Back from the name screen closes the app rather than showing the policy again.
 */
package com.elvenex.sexyvideocall.aa;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.activity.NameActivity;
import com.elvenex.sexyvideocall.videochat.R;

public class PolicyActivity extends AppCompatActivity {
    public Button btnContinue;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_policy);
        btnContinue = findViewById(R.id.btnContinue);
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PolicyActivity.this, NameActivity.class));
                finish();
            }
        });
    }
}
