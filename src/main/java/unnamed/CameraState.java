package unnamed;

/**
 * What a camera action runs against.
 */
public interface CameraState {
}
