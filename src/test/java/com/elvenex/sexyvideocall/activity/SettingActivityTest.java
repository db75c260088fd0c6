/*
 * Checks SettingActivity's entries. Link rows open browser intents pinned to the custom tabs
 * package, and the vibrator row opens VibrationActivity only after the main looper runs. Promo
 * images take their targets from Prefs: quiz links open in the app's browser, and other URLs open
 * outside as a new document.
 */
package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.constant.Utils;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /**
     * Any package name works here; the tests only check that pinned links carry this value as
     * their target package.
     */
    private static final String BROWSER = "org.example.browser";

    @Before
    public void onlineWithCustomTabsBrowser() {
        Screens.setOnline(true);
        Utils.packageNameToUse = BROWSER;
    }

    /**
     * Clicks the view and returns the next activity intent it started, or null when nothing was
     * started.
     */
    private static Intent click(SettingActivity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void entriesOpenTheirLinksAndTheVibrator() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent earn = click(activity, R.id.linearEarn);
        assertEquals(Uri.parse(activity.getString(R.string.QurekaLink)), earn.getData());
        assertEquals(BROWSER, earn.getPackage());
        assertEquals(Uri.parse(activity.getString(R.string.predchamp)), click(activity, R.id.linearPreditct).getData());
        activity.findViewById(R.id.linearVibrator).performClick();
        // The vibrator row defers its start, so nothing is launched until the looper runs.
        assertNull(Screens.next(activity));
        ShadowLooper.idleMainLooper();
        assertEquals(VibrationActivity.class.getName(), Screens.next(activity));
        // IS_VISIBLE is not set in this test, so the promo image stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.app1).getVisibility());
    }

    @Test
    public void promoImagesOpenKnownQuizLinksInAppAndOthersOutside() {
        // IS_VISIBLE shows the promo images, and URL_1 and URL_2 give their targets before the
        // activity is built.
        Prefs.putBoolean(ConstantValues.IS_VISIBLE, true);
        Prefs.putString(ConstantValues.URL_1, "https://299.win.predchamp.com/");
        Prefs.putString(ConstantValues.URL_2, "https://example.org/app");
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Intent inApp = click(activity, R.id.app1);
        assertEquals(Uri.parse("https://299.win.predchamp.com/"), inApp.getData());
        assertEquals(BROWSER, inApp.getPackage());
        Intent outside = click(activity, R.id.app2);
        assertEquals(Uri.parse("https://example.org/app"), outside.getData());
        // An outside link has no package, so the system picks the handler, and it carries the
        // new-document flag.
        assertNull(outside.getPackage());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_DOCUMENT, outside.getFlags() & Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
    }
}
