package config;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.branetia.whats.deleted.ui.activities.MainActivity;

import app.gallery.BaseMediaFragment;
import core.PreferencesStore;

/**
 * Listens to the default preferences for MainActivity: after a change the pages reload their
 * lists for the selected account.
 */
public final class PreferencesListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    private final MainActivity activity;

    public PreferencesListener(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseMediaFragment) {
                ((BaseMediaFragment) fragment).onMediaTitleChanged(PreferencesStore.getInstance().getSelectedPackage());
            }
        }
    }
}
