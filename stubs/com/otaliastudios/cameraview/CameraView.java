// Stand-in for cameraview's CameraView. The camera is a device, and the served cameraview keeps
// the nested CameraCallbacks class and the listener list mListeners package-private, where
// unnamed.CameraListenerNotifier can't read them, so this plain view only keeps the camera's state:
// whether it is open and which way it faces. It shows no preview.
package com.otaliastudios.cameraview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import unnamed.CameraListener;
import unnamed.Facing;

public class CameraView extends FrameLayout {
    public final List<CameraListener> mListeners = new ArrayList<>();
    private Facing facing = Facing.BACK;
    private boolean opened;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isOpened() {
        return opened;
    }

    public void open() {
        // This only sets the flag, unlike cameraview, which also starts the camera and tells its
        // listeners through onCameraOpened.
        opened = true;
    }

    public void close() {
        opened = false;
    }

    public void destroy() {
        close();
        mListeners.clear();
    }

    public Facing getFacing() {
        return facing;
    }

    public void setFacing(Facing facing) {
        this.facing = facing;
    }

    /** The camera callbacks of one view, which hand camera events to its listeners. */
    public static class CameraCallbacks {
        public final CameraView this$0;

        public CameraCallbacks(CameraView cameraView) {
            this.this$0 = cameraView;
        }
    }
}
