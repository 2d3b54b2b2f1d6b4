package core;

import android.content.Context;
import android.content.SharedPreferences;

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

    /** "com.whatsapp" unless "com.whatsapp.w4b" (Business) was chosen. */
    public String getSelectedPackage() {
        return preferences.getString(selectedPackageKey, "com.whatsapp");
    }

    /** getSelectedPackage under the name ActionClickListener calls it by. */
    public String getSelected() {
        return getSelectedPackage();
    }

    public void setSelectedPackage(String pkg) {
        preferences.edit().putString(selectedPackageKey, pkg).apply();
    }
}
