package core;

import android.content.Context;
import android.content.SharedPreferences;

import com.branetia.whats.deleted.application.MyApplication;

/**
 * The app's settings in the "my_pref" file (the file the settings screen shows): which messenger
 * package is read, the tree URI of the picked statuses folder, and the first-launch flags.
 */
public final class PreferencesStore {

    public final SharedPreferences preferences;
    /** true until the intro has ended once; LauncherActivity opens the intro while it is true. */
    public final String firstLaunchKey = "first_launch";
    /** true until the battery guide on Huawei/Honor devices has been gone through. */
    public final String firstRunKey = "first_run";
    /** String form of the document-tree URI granted for the statuses folder (API 30+). */
    public final String treeUriKey = "tree_uri";
    private final String selectedPackageKey = "selected_package";

    public PreferencesStore(Context context) {
        preferences = context.getSharedPreferences("my_pref", Context.MODE_PRIVATE);
    }

    /** The process-wide store that MyApplication creates in onCreate. */
    public static PreferencesStore getInstance() {
        return MyApplication.preferencesStore;
    }

    /** "com.whatsapp" unless "com.whatsapp.w4b" (Business) was chosen. */
    public String getSelectedPackage() {
        return preferences.getString(selectedPackageKey, "com.whatsapp");
    }

    public void setSelectedPackage(String pkg) {
        preferences.edit().putString(selectedPackageKey, pkg).apply();
    }
}
