/*
 * Builds the channel object that the file watcher's foreground notification is posted under.
 */
package channels;

import android.app.NotificationChannel;
import android.app.NotificationManager;

/** The channel of FileObserverService's foreground notification (API 26+). */
public final class ChannelFactory {

    private ChannelFactory() {
    }

    public static NotificationChannel createChannel() {
        // It takes effect only after a NotificationManager registers it.
        return new NotificationChannel("my_channel_id", "File observer service", NotificationManager.IMPORTANCE_DEFAULT);
    }
}
