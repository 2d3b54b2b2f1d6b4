/*
 * Saves fileDetail through MediaUtils.saveFile in the caller's context, then passes the result to
 * runToastCoroutine on the main thread.
 */
package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFileDetailTask(receiver: MediaDetailFragment) =
    util.MediaUtils.saveFile(receiver.requireContext(), receiver.fileDetail).let {
        withContext(Dispatchers.Main) {
            runToastCoroutine(it, receiver)
        }
    }
