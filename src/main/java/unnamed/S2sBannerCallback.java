/*
 * Results arrive as a plain Object. A Throwable, such as one made by failure, fails the processor
 * with its message. Any other value, null included, passes the processor's ad to its onSuccess.
 */
package unnamed;

/**
 * Takes a server banner's load result: an error fails the ad's preparation, anything else means the
 * banner loaded and the ad is prepared.
 */
public final class S2sBannerCallback {
    public final AdProcessor processor;

    public S2sBannerCallback(AdProcessor processor) {
        this.processor = processor;
    }

    /** A failed result: the error with its message, where a success would be the value itself. */
    public static Throwable failure(String message) {
        return new Exception(message);
    }

    public void onResult(Object result) {
        if (result instanceof Throwable) {
            processor.fail(((Throwable) result).getMessage());
        } else {
            processor.onSuccess.invoke(processor.ad);
        }
    }
}
