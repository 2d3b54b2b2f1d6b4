package app.gallery;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.cache.DeleteSelectionTaskKt;
import data.MediaItem;

/**
 * OK button of the saved grid's delete confirmation (kind 3): the selected files are deleted off the
 * main thread (deleteSelectionTask runs DeleteStatusesTask), then LazyToggleInit kind 1 leaves
 * selection and reloads the list for the current filter. The task gets a copy of the selection,
 * since it empties the list it is given.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final MediaGridFragment fragment;

    public DeleteConfirmListener(int kind, MediaGridFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MediaGridFragment fragment = this.fragment;
        ArrayList<MediaItem> selected = new ArrayList<>(fragment.imageAdapter.selectedItems);
        Function0 onComplete = new LazyToggleInit(1, fragment);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                (scope, continuation) -> DeleteSelectionTaskKt.deleteSelectionTask(onComplete, selected, continuation));
    }
}
