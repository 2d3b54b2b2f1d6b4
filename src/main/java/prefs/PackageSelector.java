package prefs;

import core.PreferencesStore;

/**
 * core.PackageSelector's process-wide store, under the name this caller imports.
 */
public final class PackageSelector {

    private PackageSelector() {
    }

    public static PreferencesStore get() {
        return core.PackageSelector.get();
    }
}
