package app.gallery

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun fileDetailCheckTask(receiver: MediaDetailFragment) =
    util.ColumnCounter.saveFile(receiver.requireContext(), receiver.fileDetail).let {
        // The toast work runs on the main thread, whatever dispatcher the caller used.
        withContext(Dispatchers.Main) {
            ToastCoroutine(it, receiver)
        }
    }
