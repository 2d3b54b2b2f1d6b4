/*
 * Runs as a foreground service that holds a FileObserverManager for its whole lifetime. onCreate
 * builds a notification that opens MainActivity, registers its channel on Android 8 and later, and
 * enters the foreground before it creates the manager. onDestroy reverses the manager's setup: it
 * unregisters the broadcast receiver and the preference listener, stops watching and clears the
 * cache. A start intent with the action "stop" makes the service stop itself.
 */
package com.branetia.whats.deleted.services;

import notification.NotificationBuilder;

import core.FileObserverManager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.google.android.gms.ads.internal.util.ChannelUtils;
import compat.SystemServices;
import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.ui.activities.MainActivity;

import channels.ChannelFactory;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class FileObserverService extends Service {

    public static final int defaultRequestCode;

    /**
     * This is null until onCreate reaches its last step, which is why onDestroy checks it before
     * tearing it down.
     */
    public FileObserverManager observerManager;

    static {
        defaultRequestCode = 0;
    }

    @Override
    // android.app.Service
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service can only be started.
        return null;
    }

    @Override
    // android.app.Service
    public final void onCreate() {
        super.onCreate();
        // 33554432 is PendingIntent.FLAG_IMMUTABLE. Android 12 and later require either it or
        // FLAG_MUTABLE when a PendingIntent is created.
        PendingIntent activity = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class), 33554432);
        NotificationBuilder notificationBuilder = new NotificationBuilder(this, "my_channel_id");
        notificationBuilder.contentTitle = NotificationBuilder.limitCharSequenceLength(getString(R.string.service_running));
        notificationBuilder.contentText = NotificationBuilder.limitCharSequenceLength(getString(R.string.click_to_disable_services));
        Notification notification = notificationBuilder.notification;
        notification.icon = R.drawable.ic_notification;
        notificationBuilder.setFlag(2, true);
        notificationBuilder.contentIntent = activity;
        notificationBuilder.priority = 1;
        // Notification channels exist only from API 26, so the channel must be registered before
        // the notification is posted on those versions.
        if (Build.VERSION.SDK_INT >= 26) {
            ChannelUtils.prepareChannel();
            NotificationChannel channel = ChannelFactory.createChannel();
            Object systemService = SystemServices.getNotificationService(this);
            ((NotificationManager) systemService).createNotificationChannel(channel);
        }
        Notification build = notificationBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        // The service enters the foreground before the manager is built, so the notification is
        // already showing when the manager starts.
        startForeground(1, build);
        this.observerManager = new FileObserverManager(this);
    }

    @Override
    // android.app.Service
    public final void onDestroy() {
        super.onDestroy();
        FileObserverManager fileObserverManager = this.observerManager;
        if (fileObserverManager != null) {
            // unregisterReceiver throws if the receiver is not registered. Catching the exception
            // lets the rest of teardown still run.
            try {
                fileObserverManager.context.unregisterReceiver(fileObserverManager.receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
            fileObserverManager.preferences.unregisterOnSharedPreferenceChangeListener(fileObserverManager.preferenceListener);
            fileObserverManager.stopWatching();
            fileObserverManager.clearCache();
        }
    }

    @Override
    // android.app.Service
    public final int onStartCommand(Intent intent, int i, int i2) {
        // The action match is case-sensitive. A null intent, which a sticky restart can deliver,
        // skips the check.
        if (intent != null && StringsKt.equals(intent.getAction(), "stop", false)) {
            stopSelf();
        }
        // 1 is START_STICKY, so the system recreates the service after killing it, possibly with a
        // null intent.
        return 1;
    }
}
