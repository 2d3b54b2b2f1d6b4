/*
 * Shows the intro screen's battery-optimisation and storage-access steps and keeps their buttons
 * in step with the real grant state. Each button hands its work to a SettingsClickListener, which
 * starts one of the activity-result launchers declared here, and each launcher reports back
 * through a PermissionResultCallback tagged with one of the companion codes. updateStatus reads
 * the current grants, marks each button granted and disabled or offers enable, and asks the
 * IntroActivity host to advance once both are granted. The storage check differs by platform:
 * all-files access on Android 11 and later, WRITE_EXTERNAL_STORAGE below that.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.branetia.whats.deleted.R
import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity

import databinding.PermissionsBinding
import utils.hasManageStorageAccess

class PermissionsFragment : Fragment() {
    /**
     * Launchers are registered as field initialisers because registerForActivityResult has to be
     * called before the fragment reaches STARTED; registering them later throws.
     */
    val ignoreBatteryLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, DEFAULT_STATE)
    )

    val storageSettingsLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, STORAGE_SETTING)
    )

    val pickMediaFolderLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        PermissionResultCallback(this, PICK_WHATS_FOLDER)
    )

    val storagePermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        PermissionResultCallback(this, READ_WRITE_PERMISSION)
    )

    /**
     * Tags that tell the shared listener and result callback which request a click or result
     * belongs to; DEFAULT_STATE stands for the battery request.
     */
    companion object {
        const val DEFAULT_STATE: Int=0
        const val PICK_WHATS_FOLDER: Int=2
        const val STORAGE_SETTING: Int=1
        const val READ_WRITE_PERMISSION: Int=3

    }



    /**
     * Set in onCreateView, so updateStatus must not run before the view exists or this access
     * throws.
     */
    lateinit var binding: PermissionsBinding

    fun updateStatus() {
        // Starts true so that devices below Marshmallow, which have no battery-optimisation
        // setting, count as granted and cannot block auto-advance.
        var batteryStatus = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val context = requireContext()
            val powerManager = context.getSystemService(Context.POWER_SERVICE) as PowerManager
            val packageName = context.packageName
            batteryStatus = powerManager.isIgnoringBatteryOptimizations(packageName)

        }
        val batteryText =
            if (batteryStatus) getString(R.string.button_granted) else getString(R.string.button_enable)
        binding.batteryButton.text = batteryText
        // A granted step is disabled so it cannot be launched again.
        binding.batteryButton.isEnabled = !batteryStatus

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val statusAccess = hasManageStorageAccess(requireContext())
            val storageText =
                if (statusAccess) getString(R.string.button_granted) else getString(R.string.button_enable)
            binding.storageButton.text = storageText
            binding.storageButton.isEnabled = !statusAccess

            // Advances only when both steps are granted; the cast throws if the fragment is hosted
            // by anything other than IntroActivity.
            if (statusAccess && batteryStatus) {
                (activity as IntroActivity).autoAdvance(500)
            }

        } else {
            val statusAccess =
                ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            val storageText =
                if (statusAccess) getString(R.string.button_granted) else getString(R.string.button_enable)
            binding.storageButton.text = storageText
            binding.storageButton.isEnabled = !statusAccess

            if (statusAccess && batteryStatus) {
                (activity as IntroActivity).autoAdvance(500)
            }

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val viewBinding = PermissionsBinding.inflate(inflater, container, false)
        binding = viewBinding


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            viewBinding.storageGroupTitle.text =
                getString(R.string.title_storage_rv)
            viewBinding.descriptionText.text = getString(R.string.permission_desc_rv)
        } else {
            viewBinding.storageGroupTitle.text = getString(R.string.title_storage_below_rv)
            viewBinding.descriptionText.text = getString(R.string.permission_desc_below_rv)

        }

        // Hides the battery step on devices where updateStatus already treats it as granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            viewBinding.batteryGroup.visibility = View.GONE
        }

        binding.batteryButton.setOnClickListener(
            SettingsClickListener(
                this,
                DEFAULT_STATE
            )
        )

        // Uses STORAGE_SETTING, but the listener sends every code other than DEFAULT_STATE down
        // the same storage path.
        binding.storageButton.setOnClickListener(
            SettingsClickListener(
                this,
                STORAGE_SETTING
            )
        )


        // Runs once at creation so the buttons reflect permissions granted earlier.
        updateStatus()
        return viewBinding.root
    }




}
