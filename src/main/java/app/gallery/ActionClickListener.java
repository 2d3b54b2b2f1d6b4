/*
 * Runs the gallery's bulk-action buttons for a MediaGridFragment, using the selection held by the
 * fragment's MediaAdapter. Each click first reads the fragment's loading flag and does nothing
 * unless it reads true. An empty selection only shows a short toast. Otherwise it either opens a
 * confirmation dialog for deleting, or hands the selection to MediaUtils for sharing. The fragment
 * and the action code are fixed at construction, so each button gets its own instance.
 */
package app.gallery;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.branetia.whats.deleted.R;

import app.ui.media.MediaAdapter;
import core.PreferencesStore;
import permissions.DismissListener;
import util.MediaUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener type serves three buttons, picked by action: 0 asks to delete, 1 shares the
 * selected files, and any other value shares them with the package chosen in PreferencesStore.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * Read on every click rather than cached, so the adapter and selection seen are the ones
     * current at that moment.
     */
    public final MediaGridFragment fragment;

    public ActionClickListener(MediaGridFragment mediaGridFragment, int action) {
        this.action = action;
        this.fragment = mediaGridFragment;
    }

    @Override
    public final void onClick(View v) {
        int action = this.action;
        MediaGridFragment mediaGridFragment = this.fragment;
        int index = MediaGridFragment.ZERO_INDEX;
        switch (action) {
            case 0:
                // Fails fast with a NullPointerException if the listener was built with a null
                // fragment.
                Intrinsics.checkNotNullParameter(mediaGridFragment, "this$0");
                // A false flag makes the click a silent no-op: no toast, no dialog.
                if (mediaGridFragment.loading.get()) {
                    MediaAdapter mediaAdapter = mediaGridFragment.imageAdapter;
                    // A null imageAdapter means the fragment has not created its adapter yet; the
                    // helper call always throws, so the following throw is never reached.
                    if (mediaAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                        throw null;
                    }
                    if (mediaAdapter.selectedItems.isEmpty()) {
                        // The duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(mediaGridFragment.requireContext(), mediaGridFragment.getString(R.string.selectFile), 0).show();
                    } else {
                        // Ask for confirmation before deleting
                        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mediaGridFragment.requireContext());
                        alertDialogBuilder.setTitle(R.string.delete);
                        alertDialogBuilder.setMessage(mediaGridFragment.getString(R.string.message));
                        // Nothing is removed in this method; that work belongs to the positive
                        // button's listener, which is given the same fragment, so cancelling or
                        // dismissing the dialog leaves the files alone.
                        alertDialogBuilder.setPositiveButton(mediaGridFragment.getString(R.string.okay), new DeleteConfirmListener(3, mediaGridFragment));
                        alertDialogBuilder.setNegativeButton(mediaGridFragment.getString(R.string.cancel), new DismissListener(2));
                        alertDialogBuilder.create().show();
                    }
                }
                break;
            case 1:
                Intrinsics.checkNotNullParameter(mediaGridFragment, "this$0");
                if (mediaGridFragment.loading.get()) {
                    MediaAdapter mediaAdapter2 = mediaGridFragment.imageAdapter;
                    if (mediaAdapter2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                        throw null;
                    }
                    if (mediaAdapter2.selectedItems.isEmpty()) {
                        Toast.makeText(mediaGridFragment.requireContext(), mediaGridFragment.getString(R.string.selectFile), 0).show();
                    } else {
                        Context context = mediaGridFragment.requireContext();
                        // The adapter is read again and null-checked on its own, with the same
                        // throwing path as above.
                        MediaAdapter mediaAdapter3 = mediaGridFragment.imageAdapter;
                        if (mediaAdapter3 != null) {
                            // The selection goes straight from the adapter, so what is shared is
                            // exactly what is ticked at click time.
                            MediaUtils.shareFiles(context, mediaAdapter3.selectedItems);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                            throw null;
                        }
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(mediaGridFragment, "this$0");
                if (mediaGridFragment.loading.get()) {
                    MediaAdapter mediaAdapter4 = mediaGridFragment.imageAdapter;
                    if (mediaAdapter4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                        throw null;
                    }
                    if (mediaAdapter4.selectedItems.isEmpty()) {
                        Toast.makeText(mediaGridFragment.requireContext(), mediaGridFragment.getString(R.string.selectFile), 0).show();
                    } else {
                        Context context2 = mediaGridFragment.requireContext();
                        MediaAdapter mediaAdapter5 = mediaGridFragment.imageAdapter;
                        if (mediaAdapter5 != null) {
                            // The target package is fetched from the PreferencesStore singleton on
                            // each click, so changing it later takes effect on the next click
                            // without rebuilding this listener.
                            MediaUtils.shareFilesWith(context2, mediaAdapter5.selectedItems, PreferencesStore.getInstance().getSelectedPackage());
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("imageAdapter");
                            throw null;
                        }
                    }
                }
                break;
        }
    }
}
