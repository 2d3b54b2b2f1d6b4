/*
 * Deletes the given items on the Default dispatcher, then calls onComplete in the caller's context
 * once deletion returns.
 */
package app.cache

import data.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun deleteSelectionTask(
    onComplete: () -> Unit,
    arr: ArrayList<MediaItem>,
) {
    withContext(Dispatchers.Default) {
        runDeleteStatusesTask(arr)
    }
    onComplete()
}
