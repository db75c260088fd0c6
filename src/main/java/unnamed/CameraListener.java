package unnamed;

/**
 * A listener to camera events, as CameraView keeps them in its list. Nothing is called on it
 * here.
 */
public abstract class CameraListener {
}
