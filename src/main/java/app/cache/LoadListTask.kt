/*
 * Loads the status list for positionHolder in the background; a null result leaves
 * receiver.statuses unchanged.
 */
package app.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadListTask(receiver: StatusListViewModel, positionHolder: Int) =
    withContext(Dispatchers.Default) {
        runMediaListLoader(receiver, positionHolder)
    }?.let(receiver.statuses::setValue)
