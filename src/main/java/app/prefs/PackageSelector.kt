package app.prefs

/** The process-wide preferences store (core.PackageSelector), under the name L_2 imports. */
typealias PackageSelector = core.PackageSelector
