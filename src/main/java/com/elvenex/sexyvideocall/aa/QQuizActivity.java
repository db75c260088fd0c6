/*
 * Shows an image that opens a link in a custom tab, and needs two back presses within 2 seconds to
 * close every activity and end the process.
 */
package com.elvenex.sexyvideocall.aa;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;

public class QQuizActivity extends AppCompatActivity {

    /**
     * True for 2 seconds after a first back press; a second press inside that window exits.
     */
    public boolean backPressedOnce = false;

    @Override
    public void onBackPressed() {
        if (backPressedOnce) {
            finishAffinity(); // Close all activities in the stack
            System.exit(0);    // Kill the app
        } else {
            backPressedOnce = true;
            Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT).show();
            // The Handler binds to the main thread's looper because onBackPressed runs there, so
            // the reset runs on the UI thread; each first press posts its own reset.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    backPressedOnce = false;
                }
            }, 2000); // Reset the flag after 2 seconds
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz);

        ImageView imgQureka = findViewById(R.id.imgQureka);

        imgQureka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap opens the predchamp link again; nothing limits repeated taps.
                Utils.getInstance().openUrlInCustomTab(QQuizActivity.this, getString(R.string.predchamp));
            }
        });
    }
}
