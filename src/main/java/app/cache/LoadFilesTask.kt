/*
 * Loads source media in the background and sets receiver.statuses only when the result is
 * non-null.
 */
package app.cache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadFilesTask(receiver: SourceViewModel) =
    withContext(Dispatchers.Default) {
        runSourceMediaLoader(receiver)
    }?.let(receiver.statuses::setValue)
