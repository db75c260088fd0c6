/*
 * A request failure, with or without the server's answer, plus a request priority enum that has
 * one value.
 */
package unnamed;

public class NetworkError extends ResponseError {
    /**
     * Leaves the response unset. The other constructor attaches one.
     */
    public NetworkError() {}

    public NetworkError(HttpResponse response) {
        super(response);
    }

    public enum RequestPriority {
        HIGH
    }
}
