package app.ui.media

import data.MediaItem

/**
 * Puts item at the top of the adapter's list and then runs callback: the body of
 * InsertItemContinuation, run in the caller's context (LoadImagesTask calls it on the main thread).
 */
fun insertItemTask(adapter: MediaAdapter, item: MediaItem, callback: () -> Any?) {
    InsertItemContinuation(adapter, item, callback, null).invokeSuspend(Unit)
}
