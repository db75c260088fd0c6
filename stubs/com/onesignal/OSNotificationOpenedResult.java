/*
 * A plain stand-in for OneSignal's opened-notification result (see OneSignal.java): what was tapped.
 */
package com.onesignal;

public class OSNotificationOpenedResult {
}
