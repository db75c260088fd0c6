// Stand-in for ExoPlayer 2's PlayerView (not served by a registry): an empty view that holds its
// player and renders nothing (no video surface, no controls).
package com.google.android.exoplayer2.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.Player;

public class PlayerView extends FrameLayout {
    private Player player;
    private boolean controllerVisible = true;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(Player player) {
        this.player = player;
    }

    /**
     * This only clears a flag, so nothing on screen changes; ExoPlayer's PlayerView hides its
     * control view.
     */
    public void hideController() {
        controllerVisible = false;
    }
}
