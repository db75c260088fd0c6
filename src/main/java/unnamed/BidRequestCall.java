/*
 * Cancellation flag for a bid request; once cancel sets it, nothing here clears it.
 */
package unnamed;

/**
 * A bid request on its way; cancel marks it cancelled.
 */
public class BidRequestCall implements RequestCanceller {
    public boolean cancelled;

    @Override
    public void cancel() {
        cancelled = true;
    }
}
