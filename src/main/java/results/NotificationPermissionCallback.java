package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of MainActivity's notification permission request. Nothing depends on the answer: without
 * the permission the watcher's notification is only not shown.
 */
public final class NotificationPermissionCallback implements ActivityResultCallback<Boolean> {

    public NotificationPermissionCallback(int kind) {
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
