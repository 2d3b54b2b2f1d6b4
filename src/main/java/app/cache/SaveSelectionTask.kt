/*
 * Saves the selected items on the IO dispatcher, then calls onComplete in the caller's context
 * once runSaveStatusesTask returns.
 */
package app.cache

import data.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun saveSelectionTask(
    onComplete: () -> Unit,
    arr: ArrayList<MediaItem>,
    receiver: StatusListViewModel,
) {
    withContext(Dispatchers.IO) {
        runSaveStatusesTask(arr, receiver)
    }
    onComplete()
}
