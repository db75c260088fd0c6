/*
 * Checks two behaviours of the quiz screen: its image opens the predchamp link, and back must be
 * pressed twice within two seconds to leave.
 */
package com.elvenex.sexyvideocall.aa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class QQuizActivityTest {

    @Test
    public void imageOpensThePredchampLink() {
        // The static field is cleared so the outcome does not depend on what earlier tests left in
        // it.
        Utils.packageNameToUse = null;
        Screens.setOnline(true);
        QQuizActivity activity = Robolectric.buildActivity(QQuizActivity.class).setup().get();
        activity.findViewById(R.id.imgQureka).performClick();
        // No browser offers Custom Tabs here, so the plain VIEW fallback opens the link.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The intent's data must equal the URI parsed from the predchamp string resource.
        assertEquals(Uri.parse(activity.getString(R.string.predchamp)), started.getData());
    }

    @Test
    public void firstBackOnlyWarnsForTwoSeconds() {
        QQuizActivity activity = Robolectric.buildActivity(QQuizActivity.class).setup().get();
        activity.onBackPressed();
        assertEquals("Press again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // Two seconds of main looper time must be enough for the flag to be cleared, ending the
        // warning window.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(activity.backPressedOnce);
    }
}
