package common;

import android.content.Context;

/**
 * core.AppConstants under the name the intro, the slider and the statuses page import.
 */
public final class AppConstants {
    public static final String APP_VALUE = core.AppConstants.APP_VALUE;
    public static final String APP_TAG = core.AppConstants.APP_TAG;

    private AppConstants() {
    }

    public static boolean hasAllFilesAccess(Context context) {
        return core.AppConstants.hasAllFilesAccess(context);
    }
}
