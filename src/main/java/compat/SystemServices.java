package compat;

import android.content.Context;

/**
 * FileObserverService gets the notification manager through it.
 */
public final class SystemServices {

    private SystemServices() {
    }

    public static Object getNotificationService(Context context) {
        return context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
