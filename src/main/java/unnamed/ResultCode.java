/*
 * Two-valued outcome, SUCCESS or FAILURE, with no further data.
 */
package unnamed;

public enum ResultCode {
    SUCCESS,
    FAILURE
}
