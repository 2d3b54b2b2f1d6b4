package app.gallery

import data.MediaItem
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The coroutine body MediaGridFragment launches (BuildersKt.launch): loadImagesTask for one item.
 * The continuation argument is always null.
 */
class LoadImagesTask(
    private val receiver: MediaGridFragment,
    private val fileDetail: MediaItem,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = loadImagesTask(receiver, fileDetail)
}

/** Runs ToastCoroutine: the saved / not saved toast. */
fun runToastCoroutine(saved: Boolean, fragment: MediaDetailFragment): Any? = ToastCoroutine(saved, fragment, null).invokeSuspend(Unit)
