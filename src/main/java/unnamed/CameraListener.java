package unnamed;

/**
 * A listener registered on the camera view.
 */
public interface CameraListener {
}
