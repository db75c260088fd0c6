// Stand-in for ExoPlayer 2's Timeline (not served by a registry): the members that
// unnamed.PlayerListenerDefaults reads.
package com.google.android.exoplayer2;

public abstract class Timeline {
    public abstract int getWindowCount();

    public abstract Window getWindow(int windowIndex, Window window);

    public static final class Window {
        public Object manifest;
    }
}
