package init;

/**
 * Told whether an initialisation succeeded.
 */
public interface InitCallback {
    void onInitSucceeded();

    void onInitFailed();
}
