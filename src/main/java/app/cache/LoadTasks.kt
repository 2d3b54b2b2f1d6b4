package app.cache

import data.MediaItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Runners of the Java coroutine bodies for the suspend functions: each body runs straight through
// invokeSuspend on the caller's dispatcher.

/** Runs MediaListLoader: the statuses for one filter. */
fun runMediaListLoader(viewModel: StatusListViewModel, filterType: Int): Any? = MediaListLoader(viewModel, filterType, null).invokeSuspend(Unit)

/** Runs DownloadsMediaLoader: the saved files for one filter. */
fun runDownloadsMediaLoader(viewModel: DownloadListViewModel, filterType: Int): Any? = DownloadsMediaLoader(viewModel, filterType, null).invokeSuspend(Unit)

/** Runs SourceMediaLoader: the list for the view model's source type. */
fun runSourceMediaLoader(viewModel: SourceViewModel): Any? = SourceMediaLoader(viewModel, null).invokeSuspend(Unit)

/** Runs ThumbnailLoader: saves one item and returns whether it was saved. */
fun runThumbnailLoader(viewModel: StatusListViewModel, media: MediaItem): Any? = ThumbnailLoader(viewModel, media, null).invokeSuspend(Unit)

/** Runs SaveStatusesTask: saves every item of the list. */
fun runSaveStatusesTask(list: java.util.ArrayList<MediaItem>, viewModel: StatusListViewModel): Any? = SaveStatusesTask(list, viewModel, null).invokeSuspend(Unit)

/** Runs DeleteStatusesTask: deletes every item's file. */
fun runDeleteStatusesTask(list: java.util.ArrayList<MediaItem>): Any? = DeleteStatusesTask(list, null).invokeSuspend(Unit)

// The coroutine bodies the Java callers launch (BuildersKt.launch),
// each running one suspend function. The continuation argument is always null.

/** StatusListViewModel's load job: loadListTask for one filter. */
class StatusLoadTask(
    private val receiver: StatusListViewModel,
    private val filterType: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadListTask(receiver, filterType)
    }
}

/** DownloadListViewModel's load job: loadDownloadsTask for one filter. */
class DownloadLoadTask(
    private val receiver: DownloadListViewModel,
    private val filterType: Int,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadDownloadsTask(receiver, filterType)
}

/** SourceViewModel's load job: loadFilesTask. */
class SourceLoadTask(
    private val receiver: SourceViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        loadFilesTask(receiver)
    }
}

/** StatusClickListener's job: saveStatusTask for one item. */
class StatusSaveTask(
    private val callback: (Boolean) -> Unit,
    private val receiver: StatusListViewModel,
    private val fileDetail: MediaItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = saveStatusTask(callback, receiver, fileDetail)
}
