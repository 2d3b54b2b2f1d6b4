package screens

import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.branetia.whats.deleted.R
import com.branetia.whats.deleted.ui.activities.MediaSliderActivity
import core.PreferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.MediaUtils

// The slider's bar buttons, on the current page's item: 0 saves it (off the main thread, then a
// toast as for the menu's save), 1 shares it, 2 reposts it to the selected messenger package.
class ButtonListener(val activity: MediaSliderActivity, val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val item = activity.mediaPagerAdapter?.items?.getOrNull(activity.viewPager.currentItem) ?: return
        when (kind) {
            0 -> activity.lifecycleScope.launch(Dispatchers.IO) {
                val saved = MediaUtils.saveFile(activity, item)
                withContext(Dispatchers.Main) {
                    val message = if (saved) R.string.toast_saved else R.string.toast_save_failed
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                }
            }
            1 -> MediaUtils.shareFiles(activity, arrayListOf(item))
            else -> MediaUtils.shareFilesWith(activity, arrayListOf(item), PreferencesStore.getInstance().selectedPackage)
        }
    }
}
