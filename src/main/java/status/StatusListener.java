package status;

/**
 * Told the status code of a finished request.
 */
public interface StatusListener {
    void onStatus(int status);
}
