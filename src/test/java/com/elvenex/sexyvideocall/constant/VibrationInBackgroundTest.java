package com.elvenex.sexyvideocall.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VibrationInBackgroundTest {

    @Test
    public void strongerAmplitudeGivesShorterSteps() {
        VibrationInBackground service = Robolectric.buildService(VibrationInBackground.class).create().get();
        int[] amplitudes = {0, 50, 51, 100, 101, 150, 151, 200, 201, 255, 256};
        long[] steps = {500, 500, 400, 400, 300, 300, 200, 200, 100, 100, 500};
        for (int i = 0; i < amplitudes.length; i++) {
            service.selectedAmplitude = amplitudes[i];
            assertEquals("amplitude " + amplitudes[i], steps[i], service.getStepDuration());
        }
    }

    @Test
    public void beepOutsideTheStrengthRangeAsksForAnotherStrength() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, VibrationInBackground.class).putExtra("MODE", "100");
        Robolectric.buildService(VibrationInBackground.class, intent.putExtra("SPEED", 256)).create().startCommand(0, 1);
        assertEquals("Please decrease vibration strength", ShadowToast.getTextOfLatestToast());
        Robolectric.buildService(VibrationInBackground.class, intent.putExtra("SPEED", 0)).create().startCommand(0, 1);
        assertEquals("Please increase vibration strength", ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
    }
}
