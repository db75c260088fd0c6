/*
 * Checks that Continue on the policy, name and gender screens finishes each one and starts the
 * next, ending at the main screen.
 */
package com.elvenex.sexyvideocall.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.activity.GenderActivity;
import com.elvenex.sexyvideocall.activity.MainActivity;
import com.elvenex.sexyvideocall.activity.NameActivity;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PolicyActivityTest {

    /** Clicks Continue on the screen and returns the next screen's class name. */
    private static String continueFrom(Class<? extends Activity> screen) {
        // setup takes the activity through create, start and resume, so its views and click
        // listeners exist before the click.
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        activity.findViewById(R.id.btnContinue).performClick();
        assertTrue(activity.isFinishing());
        return Screens.next(activity);
    }

    @Test
    public void continueLeadsThroughNameAndGenderToMain() {
        // Each screen is built on its own rather than reached from the one before, so a failure
        // names the single step that broke.
        assertEquals(NameActivity.class.getName(), continueFrom(PolicyActivity.class));
        assertEquals(GenderActivity.class.getName(), continueFrom(NameActivity.class));
        assertEquals(MainActivity.class.getName(), continueFrom(GenderActivity.class));
    }
}
