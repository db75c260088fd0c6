/*
 * Checks that opening a notification through the handler registered with OneSignal starts
 * QANotiActivity. Its call button must then finish that screen and name MainActivity as the next
 * one. Screens is set offline before the handler runs.
 */
package com.elvenex.sexyvideocall.constant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.elvenex.sexyvideocall.Screens;
import com.elvenex.sexyvideocall.aa.QANotiActivity;
import com.elvenex.sexyvideocall.activity.MainActivity;
import com.elvenex.sexyvideocall.videochat.R;
import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedHandlerTest {

    @Test
    public void tapOpensTheNotificationScreenWhoseButtonLeadsToMain() {
        Screens.setOnline(false);
        OneSignal.getNotificationOpenedHandler().notificationOpened(new OSNotificationOpenedResult());
        // The started intent is reused to build the screen, so any extras the handler put on it
        // reach QANotiActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(QANotiActivity.class.getName(), next.getComponent().getClassName());

        QANotiActivity screen = Robolectric.buildActivity(QANotiActivity.class, next).setup().get();
        screen.findViewById(R.id.btnCall).performClick();
        assertTrue(screen.isFinishing());
        assertEquals(MainActivity.class.getName(), Screens.next(screen));
    }
}
