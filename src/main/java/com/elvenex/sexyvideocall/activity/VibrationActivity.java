/*
 * Lets the user pick a vibration pattern and strength and start or stop vibration, keeping the
 * buttons, a shared set of fields and stored settings in step. The strength seek bar and the five
 * pattern buttons only update selectedMode and selectedAmplitude and then call refreshVibration,
 * which sends the new values through the start/stop toggle. That toggle runs the regular pattern
 * directly on the device Vibrator as one long one-shot, while the other patterns are passed to the
 * VibrationInBackground service as a MODE string with the amplitude as SPEED. The first toggle
 * waits until an interstitial ad closes, and later toggles run at once. A broadcast receiver
 * registered in onCreate and removed in onDestroy re-applies the settings when the screen turns
 * off during vibration.
 */
package com.elvenex.sexyvideocall.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.VibrationInBackground;
import com.elvenex.sexyvideocall.videochat.R;

public class VibrationActivity extends AppCompatActivity {
    /**
     * Mode codes double as the MODE strings sent to the service, so 300 is sent as "300"; the beep
     * pattern uses the bare code 100, which has no constant.
     */
    public static final int REGULAR_MODE = 200;
    public static final int RANDOM_MODE = 300;
    public static final int STRONG_TO_WEAK_MODE = 500;
    public static final int WEAK_TO_STRONG_MODE = 400;
    /**
     * Used both as the broadcast action and as the extra key under which the mode code travels as
     * a string, and the activity's own receiver listens for this action.
     */
    public static final String VIBRATION_MODE_CHANGE_DETECTED = "com.vibration.broadcastreceiver.MODE_CHANGED";
    public FrameLayout adContainer;
    public ImageView imgBack;
    public Intent mIntent;
    public Button mVBeep;
    public Button mVRandom;
    public Button mVRegular;
    public Button mVStrongToWeak;
    public Button mVWeakToStrong;
    public SeekBar mVibrationAmplitude;
    /**
     * Vibration amplitude in 0..255, derived from the seek bar; the default 102 matches the
     * default progress 40.
     */
    public int selectedAmplitude;
    /**
     * Holds one of the mode codes above or 100 for beep, and decides whether a start vibrates
     * locally or through the service.
     */
    public int selectedMode;
    public TextView mStartStop;
    /**
     * Tracks whether the toggle last started vibration; it decides which way the next start/stop
     * click goes and gates the screen-off refresh.
     */
    public boolean vibrating;
    public CustomReciever customReciever;
    public Vibrator mVibrator;
    public Button mVibrationButton;
    /**
     * True until the first interstitial closes; while it is set, start/stop clicks wait for the ad
     * callback instead of toggling at once.
     */
    public boolean isAd = true;

    /**
     * Must run after setContentView because it looks up the views and wires every listener; an
     * exception anywhere is only printed, leaving later views and listeners unbound.
     */
    public final void initViews() {
        try {
            mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            mVibrationAmplitude = findViewById(R.id.SBHomeAPI26VibrationStrength);
            imgBack = findViewById(R.id.imgBack);
            mVibrationButton = findViewById(R.id.BTNHomeAPI26VibrationButton);
            mStartStop = findViewById(R.id.TVHomeAPI26VibrationStartStop);
            mVRegular = findViewById(R.id.BTNHomeAPI26Regular);
            mVRandom = findViewById(R.id.BTNHomeAPI26Random);
            mVBeep = findViewById(R.id.BTNHomeAPI26Beep);
            mVStrongToWeak = findViewById(R.id.BTNHomeAPI26StrongToWeak);
            mVWeakToStrong = findViewById(R.id.BTNHomeAPI26WeekToStrong);
            // The mode listeners use the five buttons found above, so this call comes after all
            // lookups.
            setModeClickListeners();
            // Defaults are set before the seek bar listener is attached below, so setProgress(40)
            // here does not trigger a refresh; 40 * 255 / 100 = 102 keeps the amplitude in line
            // with the bar.
            selectedMode = REGULAR_MODE;
            selectedAmplitude = 102;
            mVibrationAmplitude.setProgress(40);
            updateModeButtons(REGULAR_MODE);
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            mVibrationAmplitude.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    double progress = (double) i;
                    Double.isNaN(progress);
                    // scale the 0..100 progress to the 0..255 vibration amplitude range
                    VibrationActivity.this.selectedAmplitude = (int) (progress * 255.0d / 100.0d);
                    // Runs for programmatic setProgress calls as well as drags, so choosing the
                    // regular mode can also reach here. Example: progress 0 gives amplitude 0,
                    // which makes a regular start show the increase-strength toast instead of
                    // vibrating.
                    VibrationActivity.this.refreshVibration();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            mVibrationButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // On first use the toggle runs inside the ad-close callback, so it happens
                    // only when that callback is invoked; isAd is cleared there so later clicks
                    // take the direct branch below, whose steps the callback body matches.
                    if (isAd) {
                        AdsUtil.getInstance().loadInterstitialAd(10000L, Boolean.FALSE, false, new AdsUtil.AdCloseListenerGoogle() {
                            @Override
                            public void onAdClosed(int what) {
                                isAd = false;
                                // Stopping both halts the service and cancels the local Vibrator,
                                // since the running vibration may come from either one.
                                if (vibrating) {
                                    mVibrationButton.setBackgroundResource(R.drawable.btn_start_vibration);
                                    mStartStop.setText("Start");
                                    stopService(new Intent(VibrationActivity.this, VibrationInBackground.class));
                                    mVibrator.cancel();
                                    vibrating = false;
                                    saveSettings();
                                } else {

                                    try {
                                        Intent vIntent = new Intent();
                                        vIntent.setAction(VIBRATION_MODE_CHANGE_DETECTED);
                                        vIntent.putExtra(VIBRATION_MODE_CHANGE_DETECTED, selectedMode + "");
                                        VibrationActivity.this.sendBroadcast(vIntent);
                                        vibrating = true;
                                        mVibrationButton.setBackgroundResource(R.drawable.btn_stop_vibration);
                                        mStartStop.setText("Stop");
                                        saveSettings();
                                        Intent vservice = new Intent(VibrationActivity.this, VibrationInBackground.class);
                                        if (selectedMode == REGULAR_MODE) {
                                            vibrateWithAmplitude();
                                        } else {
                                            if (selectedMode == 100) {
                                                vservice.putExtra("MODE", "100");
                                            } else if (selectedMode == RANDOM_MODE) {
                                                vservice.putExtra("MODE", "300");
                                            } else if (selectedMode == WEAK_TO_STRONG_MODE) {
                                                vservice.putExtra("MODE", "400");
                                            } else if (selectedMode == STRONG_TO_WEAK_MODE) {
                                                vservice.putExtra("MODE", "500");
                                            }
                                            vservice.putExtra("SPEED", VibrationActivity.this.selectedAmplitude);
                                            VibrationActivity.this.startService(vservice);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        });

                    } else {
                        if (vibrating) {
                            mVibrationButton.setBackgroundResource(R.drawable.btn_start_vibration);
                            mStartStop.setText("Start");
                            stopService(new Intent(VibrationActivity.this, VibrationInBackground.class));
                            mVibrator.cancel();
                            // The flag is cleared before saving so the stored state reads as
                            // stopped.
                            vibrating = false;
                            saveSettings();
                        } else {
                            try {
                                // The current mode is announced as a string extra first, then the
                                // flag is flipped and settings saved before the vibration itself
                                // is launched.
                                Intent vIntent = new Intent();
                                vIntent.setAction(VIBRATION_MODE_CHANGE_DETECTED);
                                vIntent.putExtra(VIBRATION_MODE_CHANGE_DETECTED, selectedMode + "");
                                VibrationActivity.this.sendBroadcast(vIntent);
                                vibrating = true;
                                mVibrationButton.setBackgroundResource(R.drawable.btn_stop_vibration);
                                mStartStop.setText("Stop");
                                saveSettings();
                                Intent vservice = new Intent(VibrationActivity.this, VibrationInBackground.class);
                                // Regular mode vibrates in this activity; for beep, random,
                                // weak-to-strong and strong-to-weak the code goes to the service
                                // as a string, and any other code starts the service with no MODE
                                // extra.
                                if (selectedMode == REGULAR_MODE) {
                                    vibrateWithAmplitude();
                                } else {
                                    if (selectedMode == 100) {
                                        vservice.putExtra("MODE", "100");
                                    } else if (selectedMode == RANDOM_MODE) {
                                        vservice.putExtra("MODE", "300");
                                    } else if (selectedMode == WEAK_TO_STRONG_MODE) {
                                        vservice.putExtra("MODE", "400");
                                    } else if (selectedMode == STRONG_TO_WEAK_MODE) {
                                        vservice.putExtra("MODE", "500");
                                    }
                                    // SPEED carries the same 0..255 amplitude value that the local
                                    // one-shot uses.
                                    vservice.putExtra("SPEED", VibrationActivity.this.selectedAmplitude);
                                    VibrationActivity.this.startService(vservice);
                                }
                            } catch (Exception e) {
                                // Errors while starting are only printed; by then vibrating may
                                // already be true and saved.
                                e.printStackTrace();
                            }
                        }
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Highlights exactly one of the five pattern buttons for code i and shows the other four as
     * off; a code outside the five shows an error toast and leaves the buttons unchanged.
     */
    public final void updateModeButtons(int i) {
        try {
            if (i == 100) {
                mVRegular.setBackgroundResource(R.drawable.pattern_regular_off);
                mVRandom.setBackgroundResource(R.drawable.pattern_random_off);
                mVBeep.setBackgroundResource(R.drawable.pattern_beep_press);
                mVStrongToWeak.setBackgroundResource(R.drawable.pattern_strong_to_weak_off);
                mVWeakToStrong.setBackgroundResource(R.drawable.pattern_week_to_strong_off);
            } else if (i == REGULAR_MODE) {
                mVRegular.setBackgroundResource(R.drawable.pattern_regular_press);
                mVRandom.setBackgroundResource(R.drawable.pattern_random_off);
                mVBeep.setBackgroundResource(R.drawable.pattern_beep_off);
                mVStrongToWeak.setBackgroundResource(R.drawable.pattern_strong_to_weak_off);
                mVWeakToStrong.setBackgroundResource(R.drawable.pattern_week_to_strong_off);
            } else if (i == RANDOM_MODE) {
                mVRegular.setBackgroundResource(R.drawable.pattern_regular_off);
                mVRandom.setBackgroundResource(R.drawable.pattern_random_press);
                mVBeep.setBackgroundResource(R.drawable.pattern_beep_off);
                mVStrongToWeak.setBackgroundResource(R.drawable.pattern_strong_to_weak_off);
                mVWeakToStrong.setBackgroundResource(R.drawable.pattern_week_to_strong_off);
            } else if (i == WEAK_TO_STRONG_MODE) {
                mVRegular.setBackgroundResource(R.drawable.pattern_regular_off);
                mVRandom.setBackgroundResource(R.drawable.pattern_random_off);
                mVBeep.setBackgroundResource(R.drawable.pattern_beep_off);
                mVStrongToWeak.setBackgroundResource(R.drawable.pattern_strong_to_weak_off);
                mVWeakToStrong.setBackgroundResource(R.drawable.pattern_week_to_strong_press);
            } else if (i == STRONG_TO_WEAK_MODE) {
                mVRegular.setBackgroundResource(R.drawable.pattern_regular_off);
                mVRandom.setBackgroundResource(R.drawable.pattern_random_off);
                mVBeep.setBackgroundResource(R.drawable.pattern_beep_off);
                mVStrongToWeak.setBackgroundResource(R.drawable.pattern_strong_to_weak_press);
                mVWeakToStrong.setBackgroundResource(R.drawable.pattern_week_to_strong_off);
            } else {
                Toast.makeText(this, "Something went Wrong!", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Vibrates only for amplitudes 1..255, which createOneShot accepts apart from its
     * default-amplitude constant; 0 or anything above 255 shows a toast instead. The one-shot
     * lasts 300000 ms, five minutes, and below API level 26 nothing happens.
     */
    public void vibrateWithAmplitude() {
        try {
            int i = this.selectedAmplitude;
            if (i == 0) {
                Toast.makeText(this, "Please increase vibration strength", Toast.LENGTH_SHORT).show();
            } else if (i > 255) {
                Toast.makeText(this, "Please decrease vibration strength", Toast.LENGTH_SHORT).show();
            } else if (Build.VERSION.SDK_INT >= 26) {
                this.mVibrator.vibrate(VibrationEffect.createOneShot(300000L, i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // toggles the vibration button twice so the current mode and strength take effect
    public void refreshVibration() {
        // With isAd false and vibrating true, the first click stops and the second restarts with
        // the current mode and amplitude; when not vibrating, the first starts and the second
        // stops again, so it ends stopped. While isAd is true each click goes to the ad loader
        // instead.
        this.mVibrationButton.performClick();
        this.mVibrationButton.performClick();
    }

    /**
     * Each mode button stores its code, updates the highlights, then refreshes; this order matters
     * because refreshVibration reads selectedMode.
     */
    public final void setModeClickListeners() {
        try {
            this.mVRegular.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VibrationActivity.this.selectedMode = REGULAR_MODE;
                    // Regular also resets strength to 102; if the bar was not at 40, setProgress
                    // fires the seek bar listener, which recomputes 102 and refreshes once before
                    // the explicit refresh below.
                    VibrationActivity.this.selectedAmplitude = 102;
                    VibrationActivity.this.mVibrationAmplitude.setProgress(40);
                    VibrationActivity.this.updateModeButtons(REGULAR_MODE);
                    VibrationActivity.this.refreshVibration();
                }
            });
            this.mVBeep.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VibrationActivity.this.selectedMode = 100;
                    VibrationActivity.this.updateModeButtons(100);
                    VibrationActivity.this.refreshVibration();
                    // Cancels the activity's own Vibrator after the refresh; in beep mode the
                    // refresh starts only the service, so no local one-shot is wanted.
                    VibrationActivity.this.mVibrator.cancel();
                }
            });
            this.mVRandom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VibrationActivity.this.selectedMode = RANDOM_MODE;
                    VibrationActivity.this.updateModeButtons(RANDOM_MODE);
                    VibrationActivity.this.refreshVibration();
                }
            });
            this.mVWeakToStrong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VibrationActivity.this.selectedMode = WEAK_TO_STRONG_MODE;
                    VibrationActivity.this.updateModeButtons(WEAK_TO_STRONG_MODE);
                    VibrationActivity.this.refreshVibration();
                }
            });
            this.mVStrongToWeak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VibrationActivity.this.selectedMode = STRONG_TO_WEAK_MODE;
                    VibrationActivity.this.updateModeButtons(STRONG_TO_WEAK_MODE);
                    VibrationActivity.this.refreshVibration();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Persists amplitude, mode and the running flag under fixed keys; the toggle calls it after
     * each change of vibrating, so the stored values reflect the last start or stop.
     */
    @SuppressLint("LongLogTag")
    public void saveSettings() {
        Prefs.putInt("selectedAmplitude", this.selectedAmplitude);
        Prefs.putInt("selectedMode", this.selectedMode);
        Prefs.putBoolean("vibrating", this.vibrating);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The layout must be set before initViews calls findViewById.
        setContentView(R.layout.activity_vibration);
        try {
            adContainer = findViewById(R.id.banner_view);
            AdsUtil.getInstance().loadBannerAd(this, adContainer);
            initViews();
            mIntent = getIntent();
            // The receiver is registered after initViews so a screen-off broadcast finds the views
            // and the Vibrator already bound.
            IntentFilter intentFilter = new IntentFilter("android.intent.action.SCREEN_ON");
            intentFilter.addAction("android.intent.action.SCREEN_OFF");
            intentFilter.addAction("android.intent.action.ANSWER");
            intentFilter.addAction("com.vibration.broadcastreceiver.MODE_CHANGED");
            this.customReciever = new CustomReciever();
            // Removed again in onDestroy; the field stays null if an earlier step threw, which
            // onDestroy checks.
            registerReceiver(this.customReciever, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Only the regular mode vibrates through this activity's Vibrator, so only then is it
            // cancelled; the service is not stopped here.
            if (this.selectedMode == REGULAR_MODE) {
                this.mVibrator.cancel();
            }
            CustomReciever customReciever = this.customReciever;
            if (customReciever != null) {
                unregisterReceiver(customReciever);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only on screen-off while vibrating, re-applying the current settings; screen-on, answer
     * and mode-changed broadcasts are received but lead to no action.
     */
    public class CustomReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
                if (VibrationActivity.this.vibrating) {
                    VibrationActivity.this.refreshVibration();
                }
            } else if (!intent.getAction().equals("android.intent.action.SCREEN_ON") && !intent.getAction().equals("android.intent.action.ANSWER")) {
                intent.getAction().equals("com.vibration.broadcastreceiver.MODE_CHANGED");
            }
        }
    }
}
