package media

import android.content.ContentResolver
import android.provider.DocumentsContract
import com.branetia.whats.deleted.ui.activities.MediaSliderActivity
import data.MediaItem
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Deletes the item's file (a document of the statuses tree, or a plain file) and puts the item's
 * index in the slider's pages into itemPosition. Returns whether the file was deleted.
 */
fun deleteMedia(itemPosition: Ref.IntRef, activity: MediaSliderActivity, item: MediaItem): Boolean {
    itemPosition.element = activity.mediaPagerAdapter.items.indexOf(item)
    return try {
        if (item.uri.scheme == ContentResolver.SCHEME_CONTENT) {
            DocumentsContract.deleteDocument(activity.contentResolver, item.uri)
        } else {
            File(item.uri.path!!).delete()
        }
    } catch (e: Exception) {
        false
    }
}
