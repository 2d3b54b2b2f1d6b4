/*
 * Builds ImagesFragment's lazily created values, with kind choosing among three cases.
 */
package app.gallery

import android.app.ProgressDialog
import app.cache.StatusViewModelFactory
import com.branetia.whats.deleted.ui.activities.MainActivity

// Lazy values of ImagesFragment: 0 builds the view-model factory, 1 refreshes the video tabs, others build the progress dialog.
class LazyPropertyInit(val kind: Int, val owner: ImagesFragment) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            0 ->
                StatusViewModelFactory(
                    owner.requireActivity().application,
                    owner.fragmentType,
                    0,
                )
            // Both casts throw if the activity is not a MainActivity. This case returns Unit after
            // notifying every BaseMediaFragment titled "Videos" and dismissing the progress
            // dialog.
            1 -> {
                (owner.activity as MainActivity).handleCurrentPageBack()
                for (fragment in (owner.activity as MainActivity).supportFragmentManager.fragments) {
                    if (fragment is BaseMediaFragment) {
                        if ("Videos" == fragment.fragmentType.title) {
                            fragment.onMediaDeleted()
                        }
                    }
                }
                owner.progressDialog.dismiss()
            }
            else -> ProgressDialog(owner.requireContext())
        }
}
