/*
 * Saves one item on Dispatchers.Default through runThumbnailLoader, then hands the Boolean result
 * to callback on the caller's dispatcher.
 */
package app.cache

import data.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveStatusTask(
    callback: (Boolean) -> Unit,
    receiver: StatusListViewModel,
    fileDetail: MediaItem,
) {
    val saved =
        withContext(Dispatchers.Default) {
            runThumbnailLoader(receiver, fileDetail)
        } as Boolean
    callback(saved)
}
