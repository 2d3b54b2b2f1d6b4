package owner;

/**
 * Owner of pending requests.
 */
public interface RequestOwner {
}
