package receiver;

import android.content.Intent;

/**
 * Handles an intent delivered with a code.
 */
public interface IntentHandler {
    void handle(int code, Intent intent);
}
