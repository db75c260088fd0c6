/*
 * Checked exception base with a no-argument constructor and a constructor that wraps a cause.
 */
package unnamed;

/**
 * Base of the SDK's exceptions.
 */
public class BaseException extends Exception {
    public BaseException() {
        super();
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
