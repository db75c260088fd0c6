/*
 * Holds a Camera2 capture session and the builder its repeating preview request is built from.
 * Changes to that builder take effect only when applyRepeatingRequest builds a new request and
 * submits it.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;

/**
 * The Camera2 session with the request builder its repeating preview request is built from.
 */
public class CameraEngine implements CameraState {
    public final CameraCaptureSession session;
    public final CaptureRequest.Builder requestBuilder;

    public CameraEngine(CameraCaptureSession session, CaptureRequest.Builder requestBuilder) {
        this.session = session;
        this.requestBuilder = requestBuilder;
    }

    /**
     * Lets the camera run exposure, focus and white balance itself.
     */
    public void applyDefaults(CaptureRequest.Builder builder) {
        // Sets the mode on the builder passed in, which need not be requestBuilder.
        builder.set(CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO);
    }

    /**
     * Replaces the repeating request with one built from the current builder.
     */
    public void applyRepeatingRequest() {
        try {
            // build takes a snapshot, so later builder changes need another call; with no callback
            // or handler given, capture results are not observed.
            session.setRepeatingRequest(requestBuilder.build(), null, null);
        } catch (CameraAccessException | IllegalStateException e) {
            // Failures are logged and not rethrown, so callers get no error back.
            Logger.error("CameraEngine", "Unable to apply the repeating request", e);
        }
    }
}
