package broadcast;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

/**
 * One registration in BroadcastRegistry: a receiver with its filter. It is listed under the
 * receiver and under each action of the filter; `dead` is set when it is unregistered, so a
 * broadcast already under way skips it.
 */
public final class ReceiverRecord {

    public final BroadcastReceiver receiver;

    public final IntentFilter filter;

    public volatile boolean dead;

    public ReceiverRecord(BroadcastReceiver receiver, IntentFilter filter) {
        this.receiver = receiver;
        this.filter = filter;
    }
}
