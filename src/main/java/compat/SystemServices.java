package compat;

import android.content.Context;

/**
 * The app's own helper (not Material's): FileObserverService gets the notification manager
 * through it. The package name is left over from the obfuscation.
 */
public final class SystemServices {

    private SystemServices() {
    }

    public static Object getNotificationService(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
