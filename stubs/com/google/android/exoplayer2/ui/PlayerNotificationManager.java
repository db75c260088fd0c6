// Stand-in for ExoPlayer 2's PlayerNotificationManager (not served by a registry): only the
// listener type that unnamed.NotificationListenerDefaults names; the app posts no player
// notification.
package com.google.android.exoplayer2.ui;

public final class PlayerNotificationManager {
    public interface NotificationListener {
    }
}
