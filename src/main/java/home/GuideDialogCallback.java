package home;

import com.branetia.whats.deleted.ui.activities.MainActivity;

import dialogs.GuideDialog;

/**
 * Ends MainActivity's guide: stores that it was gone through, so it is not shown again, and
 * closes it.
 */
public final class GuideDialogCallback {
    private final GuideDialog dialog;

    public GuideDialogCallback(GuideDialog dialog, MainActivity activity) {
        this.dialog = dialog;
    }

    public void onGuideDone() {
        dialog.preferencesStore.preferences.edit().putBoolean(dialog.preferencesStore.firstRunKey, false).apply();
        dialog.dismiss();
    }
}
