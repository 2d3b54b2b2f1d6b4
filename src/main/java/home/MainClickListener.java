package home;

import android.content.Intent;
import android.view.View;

import androidx.core.view.GravityCompat;

import com.branetia.whats.deleted.ui.activities.MainActivity;

import core.PreferencesStore;

/**
 * MainActivity's buttons: kind 0 the toolbar's navigation button (leaves selection mode, or opens
 * the drawer), kind 1 the "last seen" button (opens the selected messenger), kind 2 the account
 * switcher.
 */
public final class MainClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final int kind;

    public MainClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            if (activity.canPopFragment()) {
                activity.resetPage(activity.currentPosition);
            } else {
                activity.binding.mainPage.openDrawer(GravityCompat.START);
            }
        } else if (kind == 1) {
            Intent launch = activity.getPackageManager()
                    .getLaunchIntentForPackage(PreferencesStore.getInstance().getSelectedPackage());
            if (launch != null) {
                activity.startActivity(launch);
            }
        } else {
            activity.switchAccount();
        }
    }
}
