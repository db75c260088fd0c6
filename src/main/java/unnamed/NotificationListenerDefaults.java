/*
 * Static no-op defaults for the PlayerNotificationManager.NotificationListener callbacks,
 * including the two deprecated forms. Each takes the listener as its first argument and does
 * nothing with any argument.
 */
package unnamed;

import android.app.Notification;

import com.google.android.exoplayer2.ui.PlayerNotificationManager;

public final class NotificationListenerDefaults {
    public static void onNotificationPosted(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, Notification notification, boolean ongoing) {
    }

    public static void onNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, boolean dismissedByUser) {
    }

    /**
     * A deprecated overload without the dismissed-by-user flag, and also a no-op.
     */
    @Deprecated
    public static void onNotificationCancelled(PlayerNotificationManager.NotificationListener notificationListener, int notificationId) {
    }

    @Deprecated
    public static void onNotificationStarted(PlayerNotificationManager.NotificationListener notificationListener, int notificationId, Notification notification) {
    }
}
