/*
 * Checks the timed steps of the connecting screens on Robolectric's paused main looper.
 * ConnectActivity moves on to ConnectingRoomActivity after 2.5 s. The two connecting screens
 * reveal their call button 3 s in when an ad network is enabled, or at once when none is. Each
 * delay is pinned to a 100 ms window by idling to just below the deadline and then past it.
 */
package com.elvenex.sexyvideocall.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.constant.ConstantValues;
import com.elvenex.sexyvideocall.constant.Prefs;
import com.elvenex.sexyvideocall.videochat.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {

    // setup() moves the clock a few ms past the post of each delay: the checks leave 100 ms for it
    @Test
    public void connectOpensTheRoomAfterTwoAndAHalfSeconds() {
        Activity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        // 2400 ms plus the few ms from setup is still short of 2500, so nothing has started yet;
        // the next 100 ms crosses the deadline.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertEquals(null, Screens.next(activity));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(ConnectingRoomActivity.class.getName(), Screens.next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void callButtonShowsThreeSecondsAfterTheInterstitialAndOpensTheCall() {
        // The rows are AdMob alone, AdMob with the extra interstitial, and the other network with
        // it. A row's length tells the click check below whether a second interstitial comes
        // first.
        String[][] adSettings = {{ConstantValues.IS_ADMOB_AD}, {ConstantValues.IS_ADMOB_AD, ConstantValues.IS_MORE_AD},
                {ConstantValues.IS_OTHER_AD, ConstantValues.IS_MORE_AD}};
        for (Class<? extends Activity> screen : Arrays.asList(ConnectingRoomActivity.class, ConnectingCallActivity.class)) {
            for (String[] settings : adSettings) {
                // All prefs are cleared first so that one row's flags never leak into the next
                // run.
                Prefs.getPreferences().edit().clear().commit();
                for (String setting : settings) {
                    Prefs.putBoolean(setting, true);
                }
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                View call = activity.findViewById(R.id.btnCall);
                // 2900 + 100 brackets the 3000 ms deadline the same way 2400 + 100 brackets 2500
                // above.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
                assertEquals(View.GONE, call.getVisibility());
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                assertEquals(View.VISIBLE, call.getVisibility());
                assertEquals(View.GONE, activity.findViewById(R.id.txtSearch).getVisibility());

                call.performClick();
                if (settings.length > 1) { // IS_MORE_AD: the call waits for a second interstitial
                    assertEquals(null, Screens.next(activity));
                    // Running only the tasks already due, without moving the clock, is enough for
                    // the second interstitial to close and the call to open.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                assertEquals(CallActivity.class.getName(), Screens.next(activity));
                assertTrue(activity.isFinishing());
            }
        }
    }

    @Test
    public void withNoAdNetworkTheCallButtonShowsAtOnce() {
        for (Class<? extends Activity> screen : Arrays.asList(ConnectingRoomActivity.class, ConnectingCallActivity.class)) {
            // With no ad flags at all, the button must already show once setup returns, with no
            // clock advance.
            Prefs.getPreferences().edit().clear().commit();
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.btnCall).getVisibility());
            assertEquals(View.GONE, activity.findViewById(R.id.txtSearch).getVisibility());
        }
    }
}
