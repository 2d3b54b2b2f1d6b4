/*
 * Starts or extends multi-select on a long press, for either grid adapter. Mode 0 treats the
 * adapter, holder and listener as MediaAdapter, MediaViewHolder and MediaGridFragment; any other
 * mode treats them as StatusAdapter, StatusViewHolder and ImagesFragment, so a mismatched mode
 * throws ClassCastException. Each branch turns selection mode on, flips the pressed item and
 * rebinds every cell. Then, if the adapter has a listener, it resets the fragment's button-bar
 * checkbox, refreshes the subtitle, shows the up arrow, turns paging off on MainActivity, reveals
 * the button bar and hides the toggle group.
 */
package app.ui.media;

import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.branetia.whats.deleted.ui.activities.MainActivity;

import app.gallery.ImagesFragment;
import app.gallery.MediaGridFragment;

import databinding.ButtonsBinding;
import databinding.ImagesBinding;
import databinding.MediaGridBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItemLongClickListener implements View.OnLongClickListener
{
    // 0: a MediaAdapter cell, otherwise a StatusAdapter cell
    public final int mode;
    /**
     * Held as the base types so one class can serve both adapters; the mode picks the casts.
     */
    public final RecyclerView.ViewHolder holder;

    public final RecyclerView.Adapter adapter;

    public MediaItemLongClickListener(final int mode, final RecyclerView.Adapter adapter,
            final RecyclerView.ViewHolder holder) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final boolean onLongClick(final View view) {
        final int mode = this.mode;

        final RecyclerView.Adapter adapter = this.adapter;
        final RecyclerView.ViewHolder holder = this.holder;

        switch (mode) {

            case 0:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                final MediaViewHolder mediaViewHolder = (MediaViewHolder) holder;

                MediaAdapter mediaAdapter = (MediaAdapter) adapter;

                // Taken at press time; -1 means the holder is no longer bound, and then nothing
                // changes but the press is still consumed.
                int position = mediaViewHolder.getAdapterPosition();
                if (position != -1) {
                    // The flag goes on before the rebind so every cell is drawn with its overlay.
                    // A press on an item that is already selected removes it, because
                    // toggleSelection flips rather than sets.
                    mediaAdapter.selectionModeEnabled.set(true);
                    mediaAdapter.toggleSelection(position, mediaViewHolder);
                    // Rebinds all cells, which read the flag and selectedItems, so the whole grid
                    // switches to the selection look, not just the pressed cell.
                    mediaAdapter.notifyDataSetChanged();

                    final MediaItemListener listener = mediaAdapter.listener;
                    if (listener != null) {

                        final MediaGridFragment mediaGridFragment = (MediaGridFragment) listener;

                        final MediaGridBinding binding = mediaGridFragment.binding;

                        // binding is read fresh before each use; if it was never set, this throws
                        // UninitializedPropertyAccessException and the throw null after it is
                        // never reached.
                        if (binding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        ((ButtonsBinding) binding.buttons).checkBox.setChecked(false);

                        // Runs after the toggle, so selectedItems already holds the change.
                        mediaGridFragment.updateSubtitle();

                        final FragmentActivity activity = mediaGridFragment.getActivity();

                        AppCompatActivity compatActivity;
                        if (activity instanceof AppCompatActivity) {
                            compatActivity = (AppCompatActivity) activity;
                        }
                        else {
                            compatActivity = null;
                        }

                        if (compatActivity != null) {
                            final ActionBar actionBar = compatActivity.getSupportActionBar();

                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }
                        }

                        final FragmentActivity activity2 = mediaGridFragment.getActivity();

                        MainActivity mainActivity;
                        // Paging is turned off only when the host is MainActivity; other hosts, or
                        // a detached fragment, skip this step.
                        if (activity2 instanceof MainActivity) {
                            mainActivity = (MainActivity) activity2;
                        }
                        else {
                            mainActivity = null;
                        }

                        if (mainActivity != null) {
                            mainActivity.setPagingEnabled(false);
                        }

                        final MediaGridBinding binding2 = mediaGridFragment.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        final ConstraintLayout root = ((ButtonsBinding) binding2.buttons).root;
                        Intrinsics.checkNotNullExpressionValue(root, "root");

                        // This branch uses animateIn. The StatusAdapter branch uses showView for
                        // the same root.
                        mediaGridFragment.animateIn(root);

                        final MediaGridBinding binding3 = mediaGridFragment.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final View toggleButton = (MaterialButtonToggleGroup) binding3.toggleButton;
                        Intrinsics.checkNotNullExpressionValue(toggleButton, "toggleButton");


                        // 8 is GONE, so the toggle group is removed from the layout.
                        toggleButton.setVisibility(8);
                    }

                }

                // Returning true consumes the press, so no click is delivered after it, whether or
                // not a row was found.
                return true;

            default:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                // Same steps as above, but for a StatusAdapter whose listener must be an
                // ImagesFragment.
                final StatusViewHolder statusViewHolder = (StatusViewHolder) holder;

                StatusAdapter statusAdapter = (StatusAdapter) adapter;

                // Same position rule as mode 0: -1 skips every step but still returns true.
                int position2 = statusViewHolder.getAdapterPosition();
                if (position2 != -1) {
                    statusAdapter.selectionModeEnabled.set(true);
                    statusAdapter.toggleSelection(position2, statusViewHolder);
                    // As above, the toggle comes first so the full rebind already sees the pressed
                    // item in selectedItems.
                    statusAdapter.notifyDataSetChanged();

                    final ImageAdapterCallback listener3 = statusAdapter.listener;
                    if (listener3 != null) {

                        final ImagesFragment imagesFragment = (ImagesFragment) listener3;

                        // Each binding read below throws UninitializedPropertyAccessException if
                        // the ImagesFragment's binding was never set.
                        final ImagesBinding binding4 = imagesFragment.binding;

                        if (binding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        // The button-bar checkbox starts unchecked for the new selection.
                        binding4.buttons.checkBox.setChecked(false);

                        imagesFragment.updateSubtitle();

                        final FragmentActivity activity3 = imagesFragment.getActivity();

                        AppCompatActivity compatActivity2;
                        if (activity3 instanceof AppCompatActivity) {
                            compatActivity2 = (AppCompatActivity) activity3;
                        }
                        else {
                            compatActivity2 = null;
                        }

                        if (compatActivity2 != null) {
                            final ActionBar actionBar2 = compatActivity2.getSupportActionBar();

                            if (actionBar2 != null) {
                                actionBar2.setDisplayHomeAsUpEnabled(true);
                            }
                        }

                        // Paging is switched off only when the host is MainActivity.
                        final FragmentActivity activity4 = imagesFragment.getActivity();

                        MainActivity mainActivity2;
                        if (activity4 instanceof MainActivity) {
                            mainActivity2 = (MainActivity) activity4;
                        }
                        else {
                            mainActivity2 = null;
                        }

                        if (mainActivity2 != null) {
                            mainActivity2.setPagingEnabled(false);
                        }

                        final ImagesBinding binding5 = imagesFragment.binding;
                        if (binding5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }

                        final ConstraintLayout root2 = binding5.buttons.root;
                        Intrinsics.checkNotNullExpressionValue(root2, "root");

                        imagesFragment.showView(root2);

                        final ImagesBinding binding6 = imagesFragment.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        final View toggleButton2 = binding6.toggleButton;
                        Intrinsics.checkNotNullExpressionValue(toggleButton2, "toggleButton");


                        // The toggle group is set GONE here too.
                        toggleButton2.setVisibility(8);
                    }

                }

                return true;

        }

    }

}
