/*
 * Callback with a single method, onDestroy, run when the SDK is destroyed.
 */
package unnamed;

/**
 * A part told when the SDK is destroyed.
 */
public interface DestroyListener {
    void onDestroy();
}
