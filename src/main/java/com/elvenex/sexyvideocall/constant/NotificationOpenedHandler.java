/*
 * OneSignal calls this handler when a notification is tapped, and no activity of the app may be in
 * front then. It therefore starts QANotiActivity from MyApplication.appContext, which requires
 * FLAG_ACTIVITY_NEW_TASK. REORDER_TO_FRONT brings a running QANotiActivity forward instead of
 * stacking a new one. The result is not read.
 */
package com.elvenex.sexyvideocall.constant;

import android.content.Intent;

import com.onesignal.OSNotificationOpenedResult;
import com.onesignal.OneSignal;
import com.elvenex.sexyvideocall.MyApplication;
import com.elvenex.sexyvideocall.aa.QANotiActivity;

/**
 * Opens QANotiActivity when the user taps a push notification.
 */
public class NotificationOpenedHandler implements OneSignal.OSNotificationOpenedHandler {
    @Override
    public void notificationOpened(OSNotificationOpenedResult result) {
        Intent intent = new Intent(MyApplication.appContext, QANotiActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT | Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.appContext.startActivity(intent);
    }
}
