package callbacks;

import androidx.activity.OnBackPressedCallback;

/**
 * Swallows Back while enabled, so the intro can only be left through its pages.
 */
public final class BackPressCallback extends OnBackPressedCallback {
    public BackPressCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackPressed() {
    }
}
