package com.elvenex.sexyvideocall.constant;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.elvenex.sexyvideocall.aa.QANotiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationOpenedHandlerTest {

    @Test
    public void tapOpensTheNotificationScreen() {
        Application app = RuntimeEnvironment.getApplication();
        OneSignal.getNotificationOpenedHandler().notificationOpened(new OSNotificationOpenedResult());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(QANotiActivity.class.getName(), next.getComponent().getClassName());
    }
}
