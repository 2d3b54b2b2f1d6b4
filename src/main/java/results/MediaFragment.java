package results;

import androidx.activity.result.ActivityResultCallback;

/**
 * Result of MainActivity's notification permission request. Nothing depends on the answer: without
 * the permission the watcher's notification is only not shown.
 */
public final class MediaFragment implements ActivityResultCallback<Boolean> {

    public MediaFragment(int kind) {
    }

    @Override
    public void onActivityResult(Boolean granted) {
    }
}
