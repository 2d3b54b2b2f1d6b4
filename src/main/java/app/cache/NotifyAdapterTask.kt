package app.cache

import data.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

suspend fun notifyAdapterTask(
    onComplete: () -> Unit,
    arr: ArrayList<MediaItem>,
    receiver: StatusListViewModel,
) {
    withContext(Dispatchers.IO) {
        SaveStatusesTask(arr, receiver)
    }
    // Runs only after saving finishes, back on the caller's dispatcher.
    onComplete()
}
