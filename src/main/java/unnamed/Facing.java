/*
 * The two camera directions: the BACK and the FRONT of the device.
 */
package unnamed;

/**
 * The side of the device a camera looks out of.
 */
public enum Facing {
    BACK,
    FRONT
}
