package app.gallery

import android.os.Parcelable

// Runs after LoadImagesTask put a saved item at the top of the saved grid (kind 3): gives the grid
// back the layout state it had before the insert, so the scroll position stays.
class LayoutStateRestorer(val receiver: MediaGridFragment, val kind: Int, val state: Parcelable?) : () -> Unit {
    override fun invoke() {
        receiver.binding.recyclerView.layoutManager?.onRestoreInstanceState(state)
    }
}
