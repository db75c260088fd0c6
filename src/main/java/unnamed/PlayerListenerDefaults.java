/*
 * Static default bodies for Player.EventListener callbacks, each taking the listener as its first
 * argument. All are empty except the three-argument onTimelineChanged. That method adapts the
 * event to the listener's manifest-carrying onTimelineChanged by deriving a manifest from the
 * timeline, while the deprecated static form with a manifest is itself empty.
 */
package unnamed;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;

// Default implementation for EventListener method defaults
public final class PlayerListenerDefaults {
    /**
     * Passes the manifest of window 0 only when the timeline has exactly one window, and null for
     * zero or several windows. For example, a 3-window playlist gives null and a single stream
     * gives its manifest.
     */
    public static void onTimelineChanged(Player.EventListener listener, Timeline timeline, int reason) {
        listener.onTimelineChanged(timeline, timeline.getWindowCount() == 1 ? timeline.getWindow(0, new Timeline.Window()).manifest : null, reason);
    }

    @Deprecated
    public static void onTimelineChanged(Player.EventListener listener, Timeline timeline, Object manifest, int reason) {
    }

    public static void onPlayerStateChanged(Player.EventListener listener, boolean playWhenReady, int state) {
    }

    public static void onIsPlayingChanged(Player.EventListener listener, boolean isPlaying) {
    }

    public static void onPlaybackParametersChanged(Player.EventListener listener, PlaybackParameters playbackParameters) {
    }

    public static void onSeekProcessed(Player.EventListener listener) {
    }

    public static void onTracksChanged(Player.EventListener listener, TrackGroupArray trackGroupArray, TrackSelectionArray trackSelectionArray) {
    }

    public static void onLoadingChanged(Player.EventListener listener, boolean isLoading) {
    }

    public static void onPlayerError(Player.EventListener listener, ExoPlaybackException exoPlaybackException) {
    }

    public static void onPositionDiscontinuity(Player.EventListener listener, int reason) {
    }

    public static void onRepeatModeChanged(Player.EventListener listener, int repeatMode) {
    }

    public static void onShuffleModeEnabledChanged(Player.EventListener listener, boolean enabled) {
    }

    public static void onPlaybackSuppressionReasonChanged(Player.EventListener listener, int reason) {
    }
}
