package settings;

import android.content.Context;

/**
 * Name of the app's default preferences file, the one PreferenceManager.getDefaultSharedPreferences
 * opens.
 */
public final class DefaultPreferences {

    private DefaultPreferences() {
    }

    public static String getName(Context context) {
        return context.getPackageName() + "_preferences";
    }
}
