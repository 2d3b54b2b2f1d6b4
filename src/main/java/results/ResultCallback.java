package results;

/**
 * Receives a parsed activity result.
 */
public interface ResultCallback {
    void onResult(Object result);
}
