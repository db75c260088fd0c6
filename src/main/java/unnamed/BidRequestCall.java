package unnamed;

/**
 * A bid request on its way; once cancelled its outcome is no longer delivered.
 */
public class BidRequestCall implements RequestCanceller {
    public final BidRequest<?, ?> request;
    public boolean cancelled;

    public BidRequestCall(BidRequest<?, ?> request) {
        this.request = request;
    }

    @Override
    public void cancel() {
        cancelled = true;
    }
}
