package unnamed;

/**
 * What the camera view hands its listeners.
 */
public class CameraFrame {
}
