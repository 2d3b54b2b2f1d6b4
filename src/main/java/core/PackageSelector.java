package core;

import com.branetia.whats.deleted.application.MyApplication;

/**
 * Gives the process-wide PreferencesStore that MyApplication creates in onCreate.
 */
public final class PackageSelector {

    private PackageSelector() {
    }

    public static PreferencesStore getInstance() {
        return MyApplication.preferencesStore;
    }

    public static PreferencesStore getStore() {
        return getInstance();
    }

    public static PreferencesStore get() {
        return getInstance();
    }
}
