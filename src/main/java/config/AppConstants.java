package config;

/**
 * core.AppConstants under the name MainActivity imports; it reads only the dead leftover.
 */
public final class AppConstants {
    public static final String currentPackage = core.AppConstants.currentPackage;

    private AppConstants() {
    }
}
