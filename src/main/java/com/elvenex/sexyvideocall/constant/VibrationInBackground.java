/*
 * Runs a foreground service that turns a mode code and a strength from its start intent into a
 * vibration pattern. Each start command reads MODE and SPEED, posts a low-importance notification
 * whose tap reopens VibrationActivity with the current strength, and then dispatches on the mode
 * string. The modes produce either a one-shot vibration or a waveform timed by getStepDuration.
 * The waveforms repeat until the Vibrator is cancelled, and onDestroy does that. Strength is
 * shared through selectedAmplitude, so each command overwrites it before the pattern methods read
 * it.
 */
package com.elvenex.sexyvideocall.constant;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.elvenex.sexyvideocall.activity.VibrationActivity;
import com.elvenex.sexyvideocall.videochat.R;

import java.util.Random;

public class VibrationInBackground extends Service {
    public static final String CHANNEL_ID = "ForegroundServiceChannel";
    public Vibrator mVibrator;
    /**
     * Strength read by the pattern methods; it is 255 until a command supplies SPEED.
     */
    public int selectedAmplitude;

    /**
     * Mode codes are matched as strings in the switch in onStartCommand; only the regular and beep
     * modes check that the strength lies between 1 and 255.
     */
    public static final String BEEP_MODE = "100";
    public static final String REGULAR_MODE = "200";
    public static final String RANDOM_MODE = "300";
    public static final String WEAK_TO_STRONG_MODE = "400";
    public static final String STRONG_TO_WEAK_MODE = "500";
    public MyBroad customReceiver;

    @Override
    public void onCreate() {
        mVibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        selectedAmplitude = 255;
        customReceiver = new MyBroad();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // A restart by the system redelivers the last intent, so the intent is never null.
            String MODE = intent.getStringExtra("MODE");
            // A missing SPEED extra falls back to 255, the strongest amplitude VibrationEffect
            // accepts.
            selectedAmplitude = intent.getIntExtra("SPEED", 255);
            // Channels exist only from API 26; on older releases NotificationCompat ignores the
            // channel id.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel serviceChannel = new NotificationChannel(
                        CHANNEL_ID,
                        "Foreground Service Channel",
                        NotificationManager.IMPORTANCE_LOW
                );
                NotificationManager manager = getSystemService(NotificationManager.class);
                manager.createNotificationChannel(serviceChannel);
            }
            Intent notificationIntent = new Intent(this, VibrationActivity.class);
            notificationIntent.putExtra("RUNNING", "YES");
            notificationIntent.putExtra("SPEED", selectedAmplitude);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent, so a tap
            // reopens the activity with the SPEED from the latest command. CLEAR_TOP with
            // SINGLE_TOP reuses the activity when it is already on top.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                    .setContentTitle("Women Feeling Love")
                    .setContentText("Vibrating")
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentIntent(pendingIntent)
                    .build();
            // Id 1 is reused, so each command replaces the same notification instead of adding
            // another one.
            startForeground(1, notification);
            // A null, empty or unknown MODE still leaves the service in the foreground but starts
            // no vibration.
            if (MODE != null && !MODE.equals("")) {
                switch (MODE) {
                    // Vibrates once for 6000 ms at the chosen strength, and only on API 26 and up;
                    // older releases get no vibration in this mode.
                    case REGULAR_MODE:
                        try {
                            if (selectedAmplitude == 0) {
                                Toast.makeText(this, "Please increase vibration strength", Toast.LENGTH_SHORT).show();
                            } else if (selectedAmplitude <= 255) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    mVibrator.vibrate(VibrationEffect.createOneShot(6000, selectedAmplitude));
                                }
                            } else {
                                Toast.makeText(this, "Please decrease vibration strength", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        break;
                    case BEEP_MODE:
                        vibrateRegular();
                        break;
                    case RANDOM_MODE:
                        vibrateRandom();
                        break;
                    case STRONG_TO_WEAK_MODE:
                        vibrateStrongToWeak();
                        break;
                    case WEAK_TO_STRONG_MODE:
                        vibrateWeakToStrong();
                        break;
                }
            }
        } catch (Exception e) {
        }
        return START_REDELIVER_INTENT;
    }

    /**
     * Serves BEEP_MODE with equal on and off spans, repeating from index 0 until cancelled. For
     * example, strength 180 gives a 200 ms step, so each loop is 200 ms on at 180, 200 ms off,
     * played twice. Before API 26 it buzzes once for 200 ms.
     */
    public void vibrateRegular() {
        try {
            if (selectedAmplitude == 0) {
                Toast.makeText(this, "Please increase vibration strength", Toast.LENGTH_SHORT).show();
            } else if (selectedAmplitude <= 255) {
                long duration = getStepDuration();
                long[] pattern = {0, duration, duration, duration, duration};
                int[] amplitudes = {0, selectedAmplitude, 0, selectedAmplitude, 0};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    mVibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, 0));
                } else {
                    mVibrator.vibrate(200);
                }
            } else {
                Toast.makeText(this, "Please decrease vibration strength", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks one amplitude from 100 to 254 and six extra delays of 0 to 499 ms once per call, so
     * the loop repeats that same random pattern until it is cancelled. The strength sets only the
     * base step.
     */
    public final void vibrateRandom() {
        try {
            Random r = new Random();
            long duration = getStepDuration();
            int x = r.nextInt(155) + 100;
            long[] pattern = {0, duration + (r.nextInt(500)), duration + (r.nextInt(500)), duration + (r.nextInt(500)), duration + (r.nextInt(500)), duration + (r.nextInt(500)), duration + (r.nextInt(500))};
            int[] amplitudes = {0, x, 0, x, 0, x, 0};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, 0));
            } else {
                mVibrator.vibrate(200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Amplitudes fall from 255 to 100 while the spans grow longer. Repeat index 7 means the 255,
     * 230 and 200 pulses play once, and then the 180, 130 and 100 pulses loop. With strength 255
     * the step is 100, so the first pulse lasts 100 ms and the last lasts 800 ms.
     */
    public final void vibrateStrongToWeak() {
        try {
            long duration = getStepDuration();
            long[] pattern = {0, duration, duration, duration + 50, duration + 50, duration + 200, duration + 200, duration + 400, duration + 400, duration + 500, duration + 500, duration + 700, duration + 700};
            int[] amplitudes = {0, 255, 0, 230, 0, 200, 0, 180, 0, 130, 0, 100, 0};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, 7));
            } else {
                mVibrator.vibrate(200);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors the falling pattern: spans get shorter while the amplitude rises from 100 to 255,
     * and from index 7 the 200, 230 and 255 pulses loop. The strength changes only the timing.
     */
    public final void vibrateWeakToStrong() {
        try {
            long duration = getStepDuration();
            long[] pattern = {0, duration + 700, duration + 700, duration + 500, duration + 500, duration + 400, duration + 400, duration + 200, duration + 200, duration + 50, duration + 50, duration, duration};
            int[] amplitudes = {0, 100, 0, 140, 0, 180, 0, 200, 0, 230, 0, 255, 0};
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mVibrator.vibrate(VibrationEffect.createWaveform(pattern, amplitudes, 7));
            } else {
                mVibrator.vibrate(200);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Strength above 200 and up to 255 gives 100 ms, above 150 gives 200, above 100 gives 300 and
     * above 50 gives 400. Anything else, including 0, negatives and values over 255, keeps 500.
     * For example, 120 falls in the band above 100 and returns 300.
     */
    public final long getStepDuration() {
        long vibrateTime = 500;
        try {
            if (selectedAmplitude <= 100 && selectedAmplitude > 50) {
                vibrateTime = 400;
            } else if (selectedAmplitude <= 150 && selectedAmplitude > 100) {
                vibrateTime = 300;
            } else if (selectedAmplitude <= 200 && selectedAmplitude > 150) {
                vibrateTime = 200;
            } else if (selectedAmplitude <= 255 && selectedAmplitude > 200) {
                vibrateTime = 100;
            }
        } catch (Exception e) {
        }
        return vibrateTime;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The waveforms repeat with no end, so this cancel is what stops the vibration when the
        // service is destroyed.
        if (mVibrator != null) {
            mVibrator.cancel();
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
    }

    public class MyBroad extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("MODE_CHANGED")) {

            }
        }
    }
}
