package permissions

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import core.PreferencesStore
import utils.hasManageStorageAccess

/**
 * Result of one of PermissionsFragment's requests, told apart by state. Every result refreshes the
 * buttons. From API 30 the storage step ends with the pick of the media folder tree: once all-files
 * access is back from the settings screen, the pick is launched, and its tree URI is kept under the
 * store's treeUriKey, which the status loaders read.
 */
class PermissionResultCallback<T>(val fragment: PermissionsFragment, val state: Int) : ActivityResultCallback<T> {
    override fun onActivityResult(result: T) {
        if (state == PermissionsFragment.STORAGE_SETTING && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R &&
            Environment.isExternalStorageManager(Environment.getExternalStorageDirectory()) &&
            !hasManageStorageAccess(fragment.requireContext())
        ) {
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            // The loaders append "/<package>/WhatsApp.../Media/.Statuses" to the tree's root, so
            // the picker opens at Android/media.
            intent.putExtra(
                DocumentsContract.EXTRA_INITIAL_URI,
                DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:Android/media")
            )
            fragment.pickMediaFolderLauncher.launch(intent)
        }
        if (state == PermissionsFragment.PICK_WHATS_FOLDER) {
            val activityResult = result as ActivityResult
            val treeUri = activityResult.data?.data
            if (activityResult.resultCode == Activity.RESULT_OK && treeUri != null) {
                fragment.requireContext().contentResolver
                    .takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
                val store = PreferencesStore.getInstance()
                store.preferences.edit().putString(store.treeUriKey, treeUri.toString()).apply()
            }
        }
        fragment.updateStatus()
    }
}
