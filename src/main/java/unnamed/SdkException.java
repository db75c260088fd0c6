/*
 * Exception for SDK errors, created empty or wrapping a cause through BaseException.
 */
package unnamed;

public class SdkException extends BaseException {
    public SdkException() {
        super();
    }

    public SdkException(Throwable throwable) {
        super(throwable);
    }
}
