package app.gallery;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.cache.SaveSelectionTaskKt;
import app.cache.StatusListViewModel;
import app.ui.media.StatusAdapter;

import com.branetia.whats.deleted.R;

import core.PreferencesStore;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import util.MediaUtils;

/**
 * Buttons of the statuses grid. Kind 0 is the FAB: it opens the messenger whose statuses are
 * listed. The action-bar buttons act on the selected statuses and only in selection mode: 1 shares
 * them, 2 reposts them to the selected messenger, 3 saves them to Downloads/Status Saver behind the
 * progress dialog, which LazyPropertyInit kind 1 dismisses once the files are written.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final ImagesFragment fragment;
    public final int kind;

    public ImageClickListener(ImagesFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ImagesFragment fragment = this.fragment;
        Context context = fragment.requireContext();
        String selectedPackage = PreferencesStore.getInstance().getSelectedPackage();
        if (this.kind == 0) {
            Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(selectedPackage);
            if (launchIntent != null) {
                fragment.startActivity(launchIntent);
            }
            return;
        }
        if (!fragment.loading.get()) {
            return;
        }
        StatusAdapter adapter = fragment.imageAdapter;
        if (adapter.selectedItems.isEmpty()) {
            Toast.makeText(context, fragment.getString(R.string.selectFile), Toast.LENGTH_SHORT).show();
            return;
        }
        switch (this.kind) {
            case 1:
                MediaUtils.shareFiles(context, adapter.selectedItems);
                break;
            case 2:
                MediaUtils.shareFilesWith(context, adapter.selectedItems, selectedPackage);
                break;
            default:
                fragment.getProgressDialog().show();
                StatusListViewModel viewModel = (StatusListViewModel) fragment.viewModel.getValue();
                Function0 onComplete = new LazyPropertyInit(1, fragment);
                // The task sorts and empties the list it gets, so it gets a copy of the selection.
                ArrayList selected = new ArrayList(adapter.selectedItems);
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), Dispatchers.getMain(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> SaveSelectionTaskKt.saveSelectionTask(onComplete, selected, viewModel, continuation));
                break;
        }
    }
}
