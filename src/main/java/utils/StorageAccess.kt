package utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.Settings
import core.PreferencesStore

/**
 * Whether the statuses can be read. Below API 30 this is the storage permission's business and the
 * answer is true. From API 30 it needs all-files access and the media folder tree picked on the
 * permissions page, whose URI the status loaders read.
 */
fun hasManageStorageAccess(context: Context): Boolean {
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
        return true
    }
    val store = PreferencesStore.getInstance()
    return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory()) &&
        store.preferences.getString(store.treeUriKey, null) != null
}

/**
 * The settings screen that grants this app all-files access (API 30 and above).
 */
fun manageStorageIntent(context: Context): Intent =
    Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, Uri.parse("package:" + context.packageName))
