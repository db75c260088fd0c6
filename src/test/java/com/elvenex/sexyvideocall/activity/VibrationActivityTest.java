/*
 * Drives VibrationActivity through Robolectric's ShadowVibrator. The first start press waits for
 * an interstitial. Regular mode vibrates in the activity as one long pulse. Every other mode sends
 * an intent to VibrationInBackground, and the test starts that service by hand to check its
 * pattern, repeat index and amplitudes. Also covered are the strength bar, the state saved in
 * Prefs, and a screen-off broadcast that restarts the pattern.
 */
package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.vibrator.StepSegment;
import android.widget.Button;

import com.elvenex.sexyvideocall.constant.AdsUtil;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.VibrationInBackground;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VibrationActivityTest {
    private ShadowApplication app;
    private ShadowVibrator vibrator;
    private VibrationActivity activity;

    @Before
    public void setUp() {
        app = shadowOf(RuntimeEnvironment.getApplication());
        // Clearing the shared ad helper before each build keeps ad state from an earlier test out
        // of this one, so the first press again waits for an interstitial.
        AdsUtil.instance = null;
        activity = Robolectric.buildActivity(VibrationActivity.class).setup().get();
        // The shadow wraps the activity's own vibrator, so it records what that activity asks for.
        vibrator = shadowOf(activity.mVibrator);
    }

    // ShadowVibrator keeps the last vibration's segments; their amplitudes back on the 0..255 scale
    private static int[] amplitudes() throws Exception {
        // The segment list is a private static field, so it is read by reflection with a null
        // receiver.
        Field field = ShadowVibrator.class.getDeclaredField("vibrationEffectSegments");
        field.setAccessible(true);
        List<?> segments = (List<?>) field.get(null);
        int[] result = new int[segments.size()];
        for (int i = 0; i < result.length; i++) {
            // Amplitudes are stored as fractions of 1. For example, 0.4 × 255 = 102, and rounding
            // restores the integer that was set.
            result[i] = Math.round(((StepSegment) segments.get(i)).getAmplitude() * 255);
        }
        return result;
    }

    // the first press starts only after its interstitial closes; later presses toggle at once
    private void startAfterInterstitial() {
        activity.mVibrationButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void regularModeIsOneLongPulseThatStartAndStopToggleAndSave() throws Exception {
        // Right after the click nothing vibrates yet; idling closes the interstitial, and only
        // then does the vibration start.
        activity.mVibrationButton.performClick();
        assertEquals(false, vibrator.isVibrating());
        shadowOf(Looper.getMainLooper()).idle();
        // Regular mode is one 300000 ms pulse, five minutes, at amplitude 102.
        assertEquals(300000L, vibrator.getMilliseconds());
        assertArrayEquals(new int[]{102}, amplitudes());
        // Regular mode vibrates in the activity, so no service is started.
        assertEquals(null, app.getNextStartedService());
        assertEquals("Stop", activity.mStartStop.getText().toString());
        // Regular mode is saved as 200, along with the amplitude 102 and the running flag.
        assertEquals(200, Prefs.getPreferences().getInt("selectedMode", 0));
        assertEquals(102, Prefs.getPreferences().getInt("selectedAmplitude", 0));
        assertTrue(Prefs.getBoolean("vibrating"));

        activity.mVibrationButton.performClick();
        assertTrue(vibrator.isCancelled());
        assertEquals("Start", activity.mStartStop.getText().toString());
        assertEquals(false, Prefs.getBoolean("vibrating"));
    }

    @Test
    public void aModeTapBeforeTheFirstStartLeavesTheScreenStopped() {
        activity.mVRegular.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Start", activity.mStartStop.getText().toString());
        assertEquals(false, vibrator.isVibrating());
        assertEquals(null, app.getNextStartedService());

        startAfterInterstitial();
        assertTrue(vibrator.isVibrating());
    }

    @Test
    public void everyOtherModeRunsItsPatternInTheService() throws Exception {
        Button[] buttons = {activity.mVBeep, activity.mVWeakToStrong, activity.mVStrongToWeak, activity.mVRandom};
        int[] pressed = {R.drawable.pattern_beep_press, R.drawable.pattern_week_to_strong_press,
                R.drawable.pattern_strong_to_weak_press, R.drawable.pattern_random_press};
        // Mode codes travel as string extras, in button order; random is "300".
        String[] modes = {"100", "400", "500", "300"};
        long[][] patterns = {{0, 300, 300, 300, 300}, {0, 1000, 1000, 800, 800, 700, 700, 500, 500, 350, 350, 300, 300},
                {0, 300, 300, 350, 350, 500, 500, 700, 700, 800, 800, 1000, 1000}};
        int[][] amplitudes = {{0, 102, 0, 102, 0}, {0, 100, 0, 140, 0, 180, 0, 200, 0, 230, 0, 255, 0},
                {0, 255, 0, 230, 0, 200, 0, 180, 0, 130, 0, 100, 0}};
        // Repeat 0 loops the whole pattern. Repeat 7 loops from index 7, so after one full pass a
        // ramp replays only its last six steps, for example 500, 500, 350, 350, 300, 300 for
        // weak-to-strong.
        int[] repeats = {0, 7, 7, 0};
        startAfterInterstitial();
        // Start then stop, so each mode is chosen while stopped. Each round then starts it, checks
        // it, and stops it again.
        activity.mVibrationButton.performClick();
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(pressed[i], shadowOf(buttons[i].getBackground()).getCreatedFromResId());
            // Clearing first makes the next started service the one from this round's start press.
            app.clearStartedServices();
            activity.mVibrationButton.performClick();
            Intent service = app.getNextStartedService();
            assertEquals(modes[i], service.getStringExtra("MODE"));
            assertEquals(102, service.getIntExtra("SPEED", 0));
            // The service is built from the captured intent and started by hand so that its
            // vibration reaches the shadow.
            Robolectric.buildService(VibrationInBackground.class, service).create().startCommand(0, 1);
            assertEquals(repeats[i], vibrator.getRepeat());
            if (i < patterns.length) {
                assertArrayEquals(patterns[i], vibrator.getPattern());
                assertArrayEquals(amplitudes[i], amplitudes());
            } else {
                // random: one strength of 100..254 for every pulse, each step 300 ms plus up to 499
                int x = amplitudes()[1];
                assertArrayEquals(new int[]{0, x, 0, x, 0, x, 0}, amplitudes());
                // Random strengths fall in 100..254, and each step lasts 300..799 ms.
                assertTrue(x >= 100 && x < 255 && vibrator.getPattern()[1] >= 300 && vibrator.getPattern()[1] < 800);
            }
            activity.mVibrationButton.performClick();
        }
    }

    @Test
    public void strengthBarSetsTheAmplitudeAndZeroAsksForMore() throws Exception {
        startAfterInterstitial();
        // Progress 50 gives 127, and 100 gives the full 255.
        activity.mVibrationAmplitude.setProgress(50);
        assertArrayEquals(new int[]{127}, amplitudes());
        activity.mVibrationAmplitude.setProgress(100);
        assertArrayEquals(new int[]{255}, amplitudes());

        // Zero shows a toast and stops the vibration instead of vibrating at no strength.
        activity.mVibrationAmplitude.setProgress(0);
        assertEquals("Please increase vibration strength", ShadowToast.getTextOfLatestToast());
        assertEquals(false, vibrator.isVibrating());
    }

    @Test
    public void screenOffWhileVibratingRestartsThePattern() {
        startAfterInterstitial();
        activity.mVBeep.performClick();
        app.clearStartedServices();
        // The beep mode is running when the screen turns off, so the broadcast starts its service
        // again with mode "100".
        activity.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100", app.getNextStartedService().getStringExtra("MODE"));
        assertTrue(activity.vibrating);
    }
}
