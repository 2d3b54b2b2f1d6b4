/*
 * Loads download media for positionHolder on the Default dispatcher; setValue then runs after
 * withContext returns, on the caller's dispatcher.
 */
package app.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadDownloadsTask(
    receiver: DownloadListViewModel,
    positionHolder: Int,
) {
    receiver.statuses.setValue(
        withContext(Dispatchers.Default) {
            runDownloadsMediaLoader(receiver, positionHolder)
        },
    )
}
