/*
 * An exception carrying the HTTP response when there was one; the no-argument constructor leaves
 * the response null.
 */
package unnamed;

/**
 * A failed request, with the response when the server gave one.
 */
public class ResponseError extends Exception {
    public final HttpResponse response;

    public ResponseError() {
        this.response = null;
    }

    public ResponseError(HttpResponse response) {
        this.response = response;
    }
}
