package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The app's in-process broadcast registry. Receivers are added to and removed from the two maps
 * under the lock on `receivers` (MainActivity does this itself); sendBroadcast delivers an intent
 * to every live record whose filter matches it, on the main thread.
 */
public final class BroadcastRegistry {

    private static BroadcastRegistry instance;

    /** Receiver to its records. */
    public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> receivers = new HashMap<>();

    /** Action to the records whose filter holds it. */
    public final HashMap<String, ArrayList<ReceiverRecord>> actions = new HashMap<>();

    private final Context appContext;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private BroadcastRegistry(Context appContext) {
        this.appContext = appContext;
    }

    /** One registry per application (the process has one; each Robolectric test a new one). */
    public static synchronized BroadcastRegistry getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new BroadcastRegistry(appContext);
        }
        return instance;
    }

    /** Returns whether any receiver matched; the matched ones get the intent on the main thread. */
    public boolean sendBroadcast(Intent intent) {
        ArrayList<ReceiverRecord> matched = new ArrayList<>();
        synchronized (receivers) {
            ArrayList<ReceiverRecord> entries = actions.get(intent.getAction());
            if (entries != null) {
                for (ReceiverRecord record : entries) {
                    if (!record.dead && record.filter.match(intent.getAction(),
                            intent.resolveTypeIfNeeded(appContext.getContentResolver()), intent.getScheme(),
                            intent.getData(), intent.getCategories(), "BroadcastRegistry") >= 0) {
                        matched.add(record);
                    }
                }
            }
        }
        if (matched.isEmpty()) {
            return false;
        }
        mainHandler.post(() -> {
            for (ReceiverRecord record : matched) {
                // Unregistered after the match: skipped, as its activity is gone.
                if (!record.dead) {
                    record.receiver.onReceive(appContext, intent);
                }
            }
        });
        return true;
    }
}
