/*
 * Service that looks up the system NotificationManager once in onCreate and keeps it in a public
 * field; it offers no binding.
 */
package androidx.work.impl.foreground;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Foreground service that posts its notifications through notificationManager.
 */
public class SystemForegroundService extends Service {
    public NotificationManager notificationManager;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = getSystemService(NotificationManager.class);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null gives any bindService caller no binder to talk to.
        return null;
    }
}
