package app.gallery

import android.app.ProgressDialog
import app.cache.DownloadListViewModel
import app.cache.StatusViewModelFactory
import com.google.android.material.button.MaterialButtonToggleGroup
import com.branetia.whats.deleted.ui.activities.MainActivity

// Lazy values of MediaGridFragment: 0 builds the view-model factory, 1 reloads the current filter, others build the progress dialog.
class LazyToggleInit(val kind: Int, val owner: MediaGridFragment) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            // The third factory argument is 1 here, against 0 in ImagesFragment's factory.
            0 ->
                StatusViewModelFactory(
                    owner.requireActivity().application,
                    owner.fragmentType,
                    1,
                )
            // Leaves the current page, reloads media for the selected filter, then animates the
            // toggle group; yields Unit.
            1 -> {
                (owner.activity as MainActivity).handleCurrentPageBack()
                owner.getViewModel().loadMedia(owner.getFilterType())
                owner.animateIn(owner.binding.toggleButton as MaterialButtonToggleGroup)
            }
            else -> ProgressDialog(owner.requireContext())
        }
}

// DownloadListViewModel.loadStatuses under the name the reload above uses.
private fun DownloadListViewModel.loadMedia(filterType: Int) = loadStatuses(filterType)
