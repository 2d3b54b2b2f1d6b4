package app.menu

import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.view.MenuProvider
import androidx.lifecycle.lifecycleScope
import app.gallery.MediaDetailFragment
import app.gallery.saveFileDetailTask
import core.PreferencesStore
import util.MediaUtils
import com.branetia.whats.deleted.ui.activities.MediaSliderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import media.MediaDeleteLambda

/**
 * Kind 0 forwards every menu callback to target as MenuCallbacks; other kinds treat target as
 * MediaDetailFragment.
 */
class DetailMenuProvider(val kind: Int, val target: Any) : MenuProvider {
    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
        when (kind) { 0 -> (target as MenuCallbacks).onCreateMenu(); else -> Unit }
    }

    override fun onPrepareMenu(menu: Menu) {
        when (kind) { 0 -> (target as MenuCallbacks).onPrepareMenu(); else -> Unit }
    }

    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
        // For kind 0 the result comes from target; otherwise every item, matched or not, returns
        // true.
        // The up button is the exception: it returns false, so the activity's up navigation runs.
        when (kind) { 0 -> return (target as MenuCallbacks).onMenuItemSelected()
            else -> Unit }
        val self = target as MediaDetailFragment
        when (menuItem.itemId) {
            2131362320 -> {
                MediaUtils.shareFilesWith(
                    self.requireContext(),
                    arrayListOf(self.fileDetail),
                    PreferencesStore.getInstance().getSelectedPackage(),
                )
            }
            2131362358 -> {
                MediaUtils.shareFiles(self.requireContext(), arrayListOf(self.fileDetail))
            }
            // Starts on IO; saveFileDetailTask switches to Main itself for the toast.
            2131362330 -> self.lifecycleScope.launch(Dispatchers.IO) { saveFileDetailTask(self) }
            2131361977 -> {
                val activity = self.activity as MediaSliderActivity
                val fileDetail = self.fileDetail
                // The progress dialog cannot be cancelled and shows before the delete coroutine
                // starts.
                activity.progressDialog.value.apply {
                    setCancelable(false)
                    setMessage(activity.getString(2131951700))
                    show()
                }
                activity.lifecycleScope.launch(Dispatchers.Main) { MediaDeleteLambda(activity, fileDetail).invokeSuspend(this) }
            }
            android.R.id.home -> return false
        }
        return true
    }

    override fun onMenuClosed(menu: Menu) {
        when (kind) {
            0 -> (target as MenuCallbacks).onMenuClosed()
            else -> {}
        }
    }
}
