package unnamed;

public class NetworkRequest extends ResponseError {
    /**
     * Leaves the response unset. The other constructor attaches one.
     */
    public NetworkRequest() {}

    public NetworkRequest(HttpResponse response) {
        super(response);
    }

    public enum RequestPriority {
        HIGH
    }
}
