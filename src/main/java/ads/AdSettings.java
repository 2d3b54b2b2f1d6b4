package ads;

/**
 * What is left of the app's ad settings object: MainActivity reads `flags` only, which loaded it.
 */
public final class AdSettings {
    public static int flags;

    private AdSettings() {
    }
}
