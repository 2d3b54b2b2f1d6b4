package config;

import core.PreferencesStore;

/**
 * core.PackageSelector's process-wide store, under the name this caller imports.
 */
public final class PackageSelector {

    private PackageSelector() {
    }

    public static PreferencesStore getInstance() {
        return core.PackageSelector.getInstance();
    }
}
