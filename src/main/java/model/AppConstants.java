package model;

/**
 * core.AppConstants under the name the saved page imports; it reads only the dead leftover.
 */
public final class AppConstants {
    public static final String NAME = core.AppConstants.NAME;

    private AppConstants() {
    }
}
