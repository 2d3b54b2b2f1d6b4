/*
 * Turns a button click on the permissions screen into the matching system request. The battery
 * code asks to ignore battery optimisations, and only when the app is not already exempt. Every
 * other code goes to storage: on Android 11 and later it shows an instruction toast and opens the
 * all-files access settings through the fragment's launcher; below that it either refreshes the
 * fragment when WRITE_EXTERNAL_STORAGE is already granted or requests it at runtime. Results
 * arrive through the fragment's launcher callbacks, not here.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.branetia.whats.deleted.R

import utils.manageStorageIntent

class SettingsClickListener(val fragment: PermissionsFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            PermissionsFragment.DEFAULT_STATE -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    val context = fragment.requireContext()
                    val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
                    val packageName = context.packageName
                    // An already exempt app gets no intent, so the click does nothing.
                    if (!powerManager.isIgnoringBatteryOptimizations(packageName)) {
                        val intent = Intent()
                        intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                        // The package URI names which app the system dialog asks about.
                        intent.data =
                            Uri.parse("package:" + fragment.requireContext().packageName)
                        // A failed launch, for example when no activity handles the intent, is
                        // logged to Crashlytics rather than crashing the click.
                        try {
                            fragment.ignoreBatteryLauncher.launch(intent)
                        } catch (e: Exception) {
                            FirebaseCrashlytics.getInstance().recordException(e)
                        }
                    }
                }
            }

            else -> {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val toast =
                        Toast.makeText(
                            fragment.requireContext(),
                            fragment.getString(R.string.android_11_instructions_prompt),
                            Toast.LENGTH_LONG
                        )
                    // Shown before the settings page opens, so the user gets the instructions as
                    // they leave the app.
                    toast.show()
                    try {
                        fragment.storageSettingsLauncher.launch(manageStorageIntent(fragment.requireContext()))
                    } catch (e: Exception) {

                        FirebaseCrashlytics.getInstance().recordException(e)

                        e.printStackTrace()

                    }

                } else {
                    if (ContextCompat.checkSelfPermission(
                            fragment.requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) == PackageManager.PERMISSION_GRANTED
                    ) {
                        // Nothing to request, so it only refreshes the buttons and may trigger
                        // auto-advance.
                        fragment.updateStatus()
                    } else {
                        fragment.storagePermissionLauncher
                            .launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                }

            }
        }

    }
}
