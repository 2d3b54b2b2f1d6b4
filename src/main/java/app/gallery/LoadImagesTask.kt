/*
 * Saves the grid's layout state before inserting fileDetail into imageAdapter on the main thread,
 * passing that state to LayoutStateRestorer.
 */
package app.gallery

import data.MediaItem
import app.ui.media.insertItemTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadImagesTask(receiver: MediaGridFragment, fileDetail: MediaItem) {
    // Null when the RecyclerView has no layout manager; read in the caller's context.
    val state =
        receiver.binding.recyclerView.layoutManager?.onSaveInstanceState()
    val submit = LayoutStateRestorer(receiver, 3, state)
    withContext(Dispatchers.Main) {
        insertItemTask(receiver.imageAdapter, fileDetail, submit)
    }
}
