package app.cache

import data.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun checkDeletedTask(
    callback: (Boolean) -> Unit,
    receiver: StatusListViewModel,
    fileDetail: MediaItem,
) {
    val isDeleted =
        withContext(Dispatchers.Default) {
            ThumbnailLoader(receiver, fileDetail)
        } as Boolean
    callback(isDeleted)
}
