// Stand-in for ExoPlayer 2's ExoPlaybackException (not served by a registry): the error a player
// reports when its media cannot be opened or read.
package com.google.android.exoplayer2;

public final class ExoPlaybackException extends Exception {
    /**
     * Takes any cause and records no error type, unlike ExoPlayer's.
     */
    public ExoPlaybackException(Throwable cause) {
        super(cause);
    }
}
