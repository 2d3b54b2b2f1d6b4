/*
 * Deletes one media item away from the main thread and then updates the slider's pager to match.
 * deleteMedia runs on the IO dispatcher and receives an IntRef that starts at -1, through which it
 * can report the index of the deleted page. When it reports success, that index is removed from
 * the adapter, the action bar title is recomputed and the activity closes once no pages remain.
 * The progress dialog is dismissed whether or not the deletion succeeded.
 */
package media

import com.branetia.whats.deleted.ui.activities.MediaSliderActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlin.jvm.internal.Ref

import data.MediaItem

class MediaDeleteLambda(
    private val activity: MediaSliderActivity,
    private val mediaArgs: MediaItem,
)   {
    suspend fun invokeSuspend(coroutineScope: CoroutineScope) {

        // Stays -1 unless deleteMedia sets it; the range check below then skips the removal, and
        // the title shows "0/count".
        val itemPosition = Ref.IntRef().apply { element = -1 }
        val resultDeferred = coroutineScope.async(Dispatchers.IO) { deleteMedia(itemPosition, activity, mediaArgs) }
        if (resultDeferred.await()){
            val adapter = activity.mediaPagerAdapter
            val position = itemPosition.element
            // Guards against an index that deleteMedia set outside the list, which would otherwise
            // make removeAt throw.
            if (position >= 0 && position < adapter.items.size) {
                // items and itemKeys are parallel lists, so both lose the same index to stay
                // aligned.
                adapter.items.removeAt(position)
                adapter.itemKeys.removeAt(position)
                adapter.notifyItemRangeRemoved(position, 1)
            }

            // Shows position plus one over the remaining count, e.g. deleting index 2 of 5 shows
            // "3/4".
            // Deleting the last page shows the new last one: index 4 of 5 gives "4/4".
            activity.supportActionBar?.title = minOf(itemPosition.element + 1, activity.mediaPagerAdapter.itemCount).toString() + "/" + activity.mediaPagerAdapter.itemCount

            // Finishes the slider once the last page is gone, since the pager would otherwise be
            // empty.
            if (activity.mediaPagerAdapter.itemCount == 0) {
                activity.finish()
            }
        }
        // Reached after a failed deletion as well, so the dialog never stays on screen when
        // deleteMedia returns false.
        activity.progressDialog.value.dismiss()
    }

}
