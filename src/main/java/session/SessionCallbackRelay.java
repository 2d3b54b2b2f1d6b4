package session;

import android.os.Bundle;

/**
 * Relays session events to one callback.
 */
public final class SessionCallbackRelay {
    public final Callback callback;

    public SessionCallbackRelay(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onEvent(int event, Bundle extras);
    }
}
