package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.os.vibrator.StepSegment;
import android.widget.Button;

import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.VibrationInBackground;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVibrator;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VibrationActivityTest {
    private Application app;
    private ShadowApplication shadowApp;
    private ShadowVibrator vibrator;
    private VibrationActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        new Prefs.Builder().setContext(app).setUseDefaultSharedPreference(true).build();
        shadowApp = shadowOf(app);
        vibrator = shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE));
        activity = Robolectric.buildActivity(VibrationActivity.class).setup().get();
    }

    /** The amplitudes (0..255) of the last waveform or one-shot, as ShadowVibrator recorded its segments. */
    static int[] amplitudes() throws Exception {
        Field field = ShadowVibrator.class.getDeclaredField("vibrationEffectSegments");
        field.setAccessible(true);
        List<?> segments = (List<?>) field.get(null);
        int[] result = new int[segments.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = Math.round(((StepSegment) segments.get(i)).getAmplitude() * 255);
        }
        return result;
    }

    private Intent lastStartedService() {
        Intent last = null;
        for (Intent next = shadowApp.getNextStartedService(); next != null; next = shadowApp.getNextStartedService()) {
            last = next;
        }
        return last;
    }

    @Test
    public void regularModeIsOneLongPulseThatStartStopToggleAndSave() throws Exception {
        activity.mVibrationButton.performClick();
        assertTrue(vibrator.isVibrating());
        assertEquals(300000L, vibrator.getMilliseconds());
        assertArrayEquals(new int[]{102}, amplitudes());
        assertEquals("Stop", activity.mStartStop.getText().toString());
        assertNull(lastStartedService());
        SharedPreferences saved = Prefs.getPreferences();
        assertEquals(200, saved.getInt("selectedMode", 0));
        assertEquals(102, saved.getInt("selectedAmplitude", 0));
        assertTrue(saved.getBoolean("vibrating", false));

        activity.mVibrationButton.performClick();
        assertTrue(vibrator.isCancelled());
        assertEquals("Start", activity.mStartStop.getText().toString());
        assertFalse(saved.getBoolean("vibrating", true));
    }

    @Test
    public void everyOtherModeRunsItsPatternInTheService() throws Exception {
        Button[] buttons = {activity.mVBeep, activity.mVWeakToStrong, activity.mVStrongToWeak};
        int[] pressed = {R.drawable.pattern_beep_press, R.drawable.pattern_week_to_strong_press, R.drawable.pattern_strong_to_weak_press};
        String[] modes = {"100", "400", "500"};
        long[][] patterns = {{0, 300, 300, 300, 300},
                {0, 1000, 1000, 800, 800, 700, 700, 500, 500, 350, 350, 300, 300},
                {0, 300, 300, 350, 350, 500, 500, 700, 700, 800, 800, 1000, 1000}};
        int[][] amplitudes = {{0, 102, 0, 102, 0},
                {0, 100, 0, 140, 0, 180, 0, 200, 0, 230, 0, 255, 0},
                {0, 255, 0, 230, 0, 200, 0, 180, 0, 130, 0, 100, 0}};
        int[] repeats = {0, 7, 7};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(pressed[i], shadowOf(buttons[i].getBackground()).getCreatedFromResId());
            assertEquals(R.drawable.pattern_regular_off, shadowOf(activity.mVRegular.getBackground()).getCreatedFromResId());
            lastStartedService();
            activity.mVibrationButton.performClick();
            Intent service = lastStartedService();
            assertEquals(VibrationInBackground.class.getName(), service.getComponent().getClassName());
            assertEquals(modes[i], service.getStringExtra("MODE"));
            assertEquals(102, service.getIntExtra("SPEED", 0));
            Robolectric.buildService(VibrationInBackground.class, service).create().startCommand(0, 1);
            assertArrayEquals(patterns[i], vibrator.getPattern());
            assertArrayEquals(amplitudes[i], amplitudes());
            assertEquals(repeats[i], vibrator.getRepeat());
            activity.mVibrationButton.performClick();
            assertEquals(VibrationInBackground.class.getName(), shadowApp.getNextStoppedService().getComponent().getClassName());
        }

        activity.mVRandom.performClick();
        activity.mVibrationButton.performClick();
        Intent service = lastStartedService();
        assertEquals("300", service.getStringExtra("MODE"));
        Robolectric.buildService(VibrationInBackground.class, service).create().startCommand(0, 1);
        long[] pattern = vibrator.getPattern();
        int[] random = amplitudes();
        assertEquals(7, pattern.length);
        assertTrue(pattern[1] >= 300 && pattern[1] < 800);
        assertTrue(random[1] >= 100 && random[1] < 255);
        assertArrayEquals(new int[]{0, random[1], 0, random[1], 0, random[1], 0}, random);
        assertEquals(0, vibrator.getRepeat());
    }

    @Test
    public void strengthBarSetsTheAmplitudeAndZeroAsksForMore() throws Exception {
        activity.mVibrationAmplitude.setProgress(50);
        assertEquals(127, activity.selectedAmplitude);
        activity.mVibrationAmplitude.setProgress(100);
        assertEquals(255, activity.selectedAmplitude);
        activity.mVibrationButton.performClick();
        assertArrayEquals(new int[]{255}, amplitudes());

        activity.mVibrationAmplitude.setProgress(0);
        assertEquals(0, activity.selectedAmplitude);
        assertEquals("Please increase vibration strength", ShadowToast.getTextOfLatestToast());
        assertFalse(vibrator.isVibrating());
    }

    @Test
    public void screenOffWhileVibratingRestartsThePattern() {
        activity.mVBeep.performClick();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        lastStartedService();
        assertNull(lastStartedService());

        activity.mVibrationButton.performClick();
        lastStartedService();
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowApp.getNextStoppedService());
        assertEquals("100", lastStartedService().getStringExtra("MODE"));
        assertTrue(activity.vibrating);
    }
}
