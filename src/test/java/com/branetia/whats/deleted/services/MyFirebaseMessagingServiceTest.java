/*
 * Checks how MyFirebaseMessagingService turns incoming RemoteMessages into notifications. A Bundle
 * with gcm.n.title and gcm.n.body makes a notification message, and its other string entries are
 * its data. The tests read posted notifications from the NotificationManager shadow and the intent
 * saved behind each content PendingIntent. They cover the channel, title, text and launcher
 * extras, and check that a later message's intent carries only its own data. They also check that
 * a message with data only posts nothing.
 */
package com.branetia.whats.deleted.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Bundle;

import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.ui.activities.LauncherActivity;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A push message becomes a notification that opens the launcher with the message's data. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own created
     * service and the manager read from it.
     */
    private final MyFirebaseMessagingService service =
            Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    private final NotificationManager manager = service.getSystemService(NotificationManager.class);

    @Test
    public void notificationMessageOpensLauncherWithItsData() {
        Bundle bundle = new Bundle();
        bundle.putString("gcm.n.title", "New version");
        bundle.putString("gcm.n.body", "Tap to update");
        bundle.putString("update_app", "true");
        service.onMessageReceived(new RemoteMessage(bundle));

        // The channel id is expected to be the app name string, and the channel must exist before
        // the notification can use it.
        String channel = service.getString(R.string.app_name);
        assertNotNull(manager.getNotificationChannel(channel));
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(channel, notification.getChannelId());
        assertEquals("New version", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Tap to update", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The saved intent is what a tap would send: it must target the launcher, keep the
        // message's update_app value and carry the from_firebase_messaging_service flag.
        Intent opened = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LauncherActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("true", opened.getStringExtra("update_app"));
        assertTrue(opened.getBooleanExtra("from_firebase_messaging_service", false));
    }

    @Test
    public void anUntappedEarlierMessageDoesNotLendItsDataToTheNextTap() {
        // Two messages are posted in turn, each with its own title and one data key set to "true".
        for (String extra : new String[] {"update_app", "rate_app"}) {
            Bundle bundle = new Bundle();
            bundle.putString("gcm.n.title", extra);
            bundle.putString(extra, "true");
            service.onMessageReceived(new RemoteMessage(bundle));
        }
        // The notification at index 0 is the rate_app one, as the title check confirms. Its intent
        // must hold rate_app and must not keep update_app from the earlier, untapped message.
        Notification last = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("rate_app", last.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opened = shadowOf(last.contentIntent).getSavedIntent();
        assertEquals("true", opened.getStringExtra("rate_app"));
        assertFalse(opened.hasExtra("update_app"));
    }

    @Test
    public void dataOnlyMessagePostsNothing() {
        // Without gcm.n title or body keys the message is data only, and no notification may be
        // posted.
        Bundle bundle = new Bundle();
        bundle.putString("rate_app", "true");
        service.onMessageReceived(new RemoteMessage(bundle));

        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }
}
