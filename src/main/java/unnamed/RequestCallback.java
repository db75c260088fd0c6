/*
 * Both methods receive the request. A success gets its typed response; a failure gets the cause
 * and the response as text.
 */
package unnamed;

/**
 * Told the outcome of a request: the parsed response, or the failure with the raw response.
 */
public interface RequestCallback<Q, R> {
    void onResponse(BidRequest<Q, R> request, HttpResponse<R> response);

    void onFailure(BidRequest<Q, R> request, HttpResponse<String> response, Throwable t);
}
