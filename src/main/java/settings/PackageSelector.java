package settings;

import core.PreferencesStore;

/**
 * core.PackageSelector's process-wide store, under the name this caller imports.
 */
public final class PackageSelector {

    private PackageSelector() {
    }

    public static PreferencesStore getStore() {
        return core.PackageSelector.getStore();
    }
}
