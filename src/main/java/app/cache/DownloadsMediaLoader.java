/*
 * Lists the files in the "Status Saver" folder under the public Downloads directory and turns each
 * into a MediaItem. It keeps the items that pass this instance's filter and returns them sorted.
 * As a coroutine body, create copies the view model and filter into a new instance, and invoke
 * returns whatever invokeSuspend produces, here an ArrayList.
 */
package app.cache;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import data.MediaItem;
import data.MediaType;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import media.MediaFileFactory;
import kotlin.coroutines.Continuation;
import sorting.MediaComparator;
import kotlin.ResultKt;

public final class DownloadsMediaLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final DownloadListViewModel viewModel;
    public final int filterType;

    public DownloadsMediaLoader(DownloadListViewModel viewModel, int filterType, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.filterType = filterType;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new DownloadsMediaLoader(this.viewModel, this.filterType, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadsMediaLoader) this.create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        DownloadListViewModel viewModel = this.viewModel;
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File folder = new File(downloads, "Status Saver");
        ArrayList<MediaItem> list = new ArrayList<>();
        // A missing folder, a plain file at that path, or a null listFiles result (for example on
        // an I/O error) each yield an empty list rather than an exception.
        if (folder.exists() && folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                for (File file : files) {
                    // The view model's Application is the context here, and any file for which the
                    // factory returns null is skipped.
                    MediaItem item = MediaFileFactory.fromFile(viewModel.application, file);
                    if (item != null) {
                        // 1 = everything, 2 = images only, 3 = videos and audio
                        int filterType = this.filterType;
                        if (filterType != 1) {
                            MediaType type = item.type;
                            // Any filterType other than 1, 2 or 3 passes both halves, so every
                            // item is skipped. For example filterType 2 with a VIDEO item also
                            // continues, while 3 with AUDIO makes the second half false and
                            // reaches the add.
                            if ((filterType != 2 || type != MediaType.IMAGE) && (filterType != 3 || type != MediaType.VIDEO && type != MediaType.AUDIO)) {
                                continue;
                            }
                        }
                        list.add(item);
                    }
                }
            }
        }

        // Sorting is skipped for zero or one item; otherwise the order comes from a
        // MediaComparator built with 10.
        if (list.size() > 1) {
            CollectionsKt.sortWith(list, new MediaComparator(10));
        }

        return list;
    }
}
