/*
 * Lets callers fill public fields instead of calling setters. build copies those fields into the
 * base builder just before building, so a value changed later takes effect only on the next build.
 * Flags are gathered on a spare Notification and OR-ed onto the built one.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * NotificationCompat.Builder with the fields FileObserverService sets directly: title, text,
 * content intent, priority, and `notification`, which holds the small icon and the flags until
 * build() applies them.
 */
public final class NotificationBuilder extends NotificationCompat.Builder {

    public CharSequence contentTitle;

    public CharSequence contentText;

    public PendingIntent contentIntent;

    public int priority;

    public final Notification notification = new Notification();

    public NotificationBuilder(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence limitCharSequenceLength(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    /**
     * Sets or clears mask's bits in the held flags. For example, with flags 0x2 and mask 0x10,
     * true gives 0x12 and false gives 0x2.
     */
    public void setFlag(int mask, boolean value) {
        if (value) {
            notification.flags |= mask;
        } else {
            notification.flags &= ~mask;
        }
    }

    @Override
    public Notification build() {
        setContentTitle(contentTitle);
        setContentText(contentText);
        setContentIntent(contentIntent);
        setPriority(priority);
        // notification.icon stays 0 unless a caller sets it before build.
        setSmallIcon(notification.icon);
        Notification built = super.build();
        // The flags are OR-ed rather than assigned, so flags set by the base build survive.
        built.flags |= notification.flags;
        return built;
    }
}
