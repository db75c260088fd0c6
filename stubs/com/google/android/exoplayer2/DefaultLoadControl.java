// Stand-in for ExoPlayer 2's DefaultLoadControl (not served by a registry): it keeps no buffer
// durations; the stand-in player reads its media without buffering rules.
package com.google.android.exoplayer2;

public final class DefaultLoadControl {

    public static final class Builder {
        /**
         * Nothing is checked here, unlike ExoPlayer, which rejects inconsistent durations.
         */
        public Builder setBufferDurationsMs(int minBufferMs, int maxBufferMs, int bufferForPlaybackMs,
                                            int bufferForPlaybackAfterRebufferMs) {
            return this;
        }

        public DefaultLoadControl createDefaultLoadControl() {
            return new DefaultLoadControl();
        }
    }
}
