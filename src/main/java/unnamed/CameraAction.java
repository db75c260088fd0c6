/*
 * Base for one step of camera work: a subclass starts it against a CameraState, and actionState
 * stays 0 until setState changes it.
 */
package unnamed;

/**
 * One step of camera work: onStart starts it on the engine, and setState records how far it got
 * (Integer.MAX_VALUE when done).
 */
public abstract class CameraAction {
    public CameraState state;
    public int actionState;

    public abstract void onStart(CameraState state);

    public void setState(int newState) {
        this.actionState = newState;
    }
}
