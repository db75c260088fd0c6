/*
 * Immutable pair of a request body and a callback typed to that body and its response.
 */
package unnamed;

/**
 * A bid request: the body sent and the callback told its outcome.
 */
public class BidRequest<Q, R> {
    public final Q body;
    public final RequestCallback<Q, R> callback;

    public BidRequest(Q body, RequestCallback<Q, R> callback) {
        this.body = body;
        this.callback = callback;
    }
}
