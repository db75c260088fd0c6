/*
 * Checks the amplitude-to-step mapping of VibrationInBackground and the range check in
 * onStartCommand. The step falls by 100 ms for each 50 of amplitude, from 500 at 50 to 200 at 200,
 * then 100 at 255. An amplitude of 256 falls back to 500. A SPEED of 256 or 0 is refused with a
 * toast asking for a weaker or stronger setting.
 */
package com.elvenex.sexyvideocall.constant;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VibrationInBackgroundTest {

    @Test
    public void strongerAmplitudeGivesShorterStepsAndOutOfRangeAsksForAnother() {
        VibrationInBackground service = Robolectric.buildService(VibrationInBackground.class).create().get();
        int[] amplitudes = {50, 100, 150, 200, 255, 256};
        long[] steps = {500, 400, 300, 200, 100, 500};
        for (int i = 0; i < amplitudes.length; i++) {
            service.selectedAmplitude = amplitudes[i];
            assertEquals(steps[i], service.getStepDuration());
        }

        Intent beep = new Intent(RuntimeEnvironment.getApplication(), VibrationInBackground.class).putExtra("MODE", "100");
        // The same intent is reused: each putExtra replaces SPEED, and each call gets a new start
        // id.
        service.onStartCommand(beep.putExtra("SPEED", 256), 0, 1);
        assertEquals("Please decrease vibration strength", ShadowToast.getTextOfLatestToast());
        service.onStartCommand(beep.putExtra("SPEED", 0), 0, 2);
        assertEquals("Please increase vibration strength", ShadowToast.getTextOfLatestToast());
    }
}
