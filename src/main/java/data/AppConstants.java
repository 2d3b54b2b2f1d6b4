package data;

/**
 * core.AppConstants under the name the status loaders import: the statuses folders below API 30.
 */
public final class AppConstants {
    public static final String FOLDER_PATH = core.AppConstants.FOLDER_PATH;
    public static final String BUSINESS_FOLDER_PATH = core.AppConstants.BUSINESS_FOLDER_PATH;

    private AppConstants() {
    }
}
