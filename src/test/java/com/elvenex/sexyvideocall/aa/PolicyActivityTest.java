package com.elvenex.sexyvideocall.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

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

    /** Clicks Continue on the screen the intent starts and returns the next screen's intent. */
    private static Intent continueFrom(Class<? extends Activity> screen, Intent intent) {
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        activity.findViewById(R.id.btnContinue).performClick();
        assertTrue(activity.isFinishing());
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void continueLeadsThroughNameAndGenderToMain() {
        Intent next = continueFrom(PolicyActivity.class, null);
        assertEquals(NameActivity.class.getName(), next.getComponent().getClassName());
        next = continueFrom(NameActivity.class, next);
        assertEquals(GenderActivity.class.getName(), next.getComponent().getClassName());
        next = continueFrom(GenderActivity.class, next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
