// Stand-in for ExoPlayer 2's SimpleExoPlayer (not served by a registry). It renders nothing: it
// opens the media through its source's data source on a background thread and reads it to the
// end, reporting to its listeners on the main looper READY once data arrives, ENDED at the end of
// the data and onPlayerError when the media cannot be opened or read.
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CopyOnWriteArrayList;

public class SimpleExoPlayer implements Player {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final CopyOnWriteArrayList<EventListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean released;
    private boolean playWhenReady;
    private int playbackState = STATE_IDLE;
    private float volume = 1f;
    private volatile InputStream stream;

    public void prepare(final ProgressiveMediaSource mediaSource) {
        setState(STATE_BUFFERING);
        Thread loader = new Thread(new Runnable() {
            @Override
            public void run() {
                try (InputStream in = stream = mediaSource.open()) {
                    byte[] buffer = new byte[8192];
                    boolean ready = false;
                    int n;
                    // Bytes are read and dropped as fast as they arrive, with no playback timing,
                    // so ENDED comes soon after READY, unlike ExoPlayer, which plays in real time.
                    while (!released && (n = in.read(buffer)) != -1) {
                        if (!ready) {
                            ready = true;
                            post(STATE_READY, null);
                        }
                    }
                    post(STATE_ENDED, null);
                } catch (IOException | RuntimeException e) {
                    post(STATE_IDLE, new ExoPlaybackException(e));
                }
            }
        }, "SimpleExoPlayer:loader");
        loader.setDaemon(true);
        loader.start();
    }

    private void post(final int state, final ExoPlaybackException error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (released) {
                    return;
                }
                // An error moves the state to IDLE with only onPlayerError called; ExoPlayer also
                // reports the change through onPlayerStateChanged.
                if (error != null) {
                    playbackState = state;
                    for (EventListener listener : listeners) {
                        listener.onPlayerError(error);
                    }
                } else {
                    setState(state);
                }
            }
        });
    }

    private void setState(int state) {
        if (state == playbackState) {
            return;
        }
        playbackState = state;
        for (EventListener listener : listeners) {
            listener.onPlayerStateChanged(playWhenReady, state);
        }
    }

    public void addListener(EventListener listener) {
        listeners.add(listener);
    }

    /**
     * Only stored, with no listener call, unlike ExoPlayer, which reports the change through
     * onPlayerStateChanged.
     */
    public void setPlayWhenReady(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    public int getPlaybackState() {
        return playbackState;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getVolume() {
        return volume;
    }

    public void release() {
        released = true;
        listeners.clear();
        InputStream in = stream;
        if (in != null) {
            try {
                in.close();
            } catch (IOException ignored) {
                // the loader stops on its next read either way
            }
        }
    }
}
