/*
 * Camera action that, once started, resets the engine's request builder to defaults with
 * auto-exposure and auto-white-balance unlocked, sends it as the repeating request, and then sets
 * its state to Integer.MAX_VALUE.
 */
package unnamed;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

public class AeAwbLockedState extends CameraAction {

    public final CameraEngine cameraEngine;

    public AeAwbLockedState(CameraEngine engine) {
        this.cameraEngine = engine;
    }

    @Override
    public void onStart(@NonNull CameraState state) {
        this.state = state;
        // The given state must be a CameraEngine, or the cast throws. The defaults come from the
        // stored cameraEngine but are written into the builder of this cast engine.
        CameraEngine engine = (CameraEngine) state;
        cameraEngine.applyDefaults(engine.requestBuilder);
        engine.requestBuilder.set(CaptureRequest.CONTROL_AE_LOCK, false);
        engine.requestBuilder.set(CaptureRequest.CONTROL_AWB_LOCK, false);
        engine.applyRepeatingRequest();
        setState(Integer.MAX_VALUE);
    }
}
