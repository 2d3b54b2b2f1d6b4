package request;

/**
 * A request waiting for its status, with the listener to tell.
 */
public final class PendingRequest {
    public final Object listener;

    public PendingRequest(Object listener) {
        this.listener = listener;
    }
}
