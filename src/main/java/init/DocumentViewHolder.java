package init;

/**
 * Told whether an initialisation succeeded.
 */
public interface DocumentViewHolder {
    void onInitSucceeded();

    void onInitFailed();
}
