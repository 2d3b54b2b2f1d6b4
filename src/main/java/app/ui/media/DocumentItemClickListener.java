/*
 * Handles taps on one StatusAdapter cell in one of two modes. In mode 0 it pulses the thumbnail
 * and opens the media file at the tapped position, using the owning fragment's context, fragment
 * type and filter type. In any other mode it flips the cell's selection while selection mode is
 * on. It then refreshes the fragment's subtitle and shows the up arrow in the host's action bar.
 * Both modes ignore a tap when the holder reports no adapter position.
 */
package app.ui.media;

import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.branetia.whats.deleted.ui.activities.MediaSliderActivity;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import app.gallery.ImagesFragment;

import media.MediaFileFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance per bound StatusAdapter cell and mode. The listener is cast to ImagesFragment, so
 * any other ImageAdapterCallback implementation throws ClassCastException.
 */
public final class DocumentItemClickListener implements View.OnClickListener
{
    // 0: the thumbnail was tapped, otherwise the selection overlay
    public final int mode;
    public final StatusViewHolder holder;

    public final StatusAdapter adapter;

    public DocumentItemClickListener(final StatusViewHolder holder,
            final StatusAdapter adapter, final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;

        final StatusAdapter adapter = this.adapter;
        final StatusViewHolder holder = this.holder;

        switch (mode) {

            case 0:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                // The position is read at tap time, not captured at bind time, so it stays correct
                // after earlier rows move; -1 means the holder is no longer bound to a row, such
                // as during removal, and the tap is dropped.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    // The 300 ms pulse is fire-and-forget; the file is opened right away without
                    // waiting for it.
                    YoYo.with(Techniques.Pulse).duration(300L).playOn(holder.thumbnail);
                    ImageAdapterCallback listener = adapter.listener;
                    if (listener != null) {
                        final ImagesFragment imagesFragment = (ImagesFragment) listener;

                        int defaultPosition = MediaSliderActivity.DEFAULT_POSITION;

                        MediaFileFactory.open(imagesFragment.requireContext(), position,
                                imagesFragment.getFragmentType(), imagesFragment.getFilterType());
                    }

                }

                return;

            default:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                int selectedPosition = holder.getAdapterPosition();
                if (selectedPosition != -1) {

                    // Toggling happens only in selection mode, but the subtitle and action-bar
                    // steps below run either way.
                    if (adapter.selectionModeEnabled.get()) {
                        adapter.toggleSelection(selectedPosition, holder);
                    }

                    ImageAdapterCallback listener3 = adapter.listener;
                    if (listener3 != null) {

                        ImagesFragment imagesFragment2 = (ImagesFragment) listener3;
                        imagesFragment2.updateSubtitle();

                        final FragmentActivity activity = imagesFragment2.getActivity();

                        AppCompatActivity compatActivity;
                        // A detached fragment returns a null activity, which fails instanceof, so
                        // the action-bar step is skipped.
                        if (activity instanceof AppCompatActivity) {
                            compatActivity = (AppCompatActivity) activity;
                        }
                        else {
                            compatActivity = null;
                        }

                        if (compatActivity != null) {

                            ActionBar actionBar = compatActivity.getSupportActionBar();

                            // Null when the host activity has no action bar; the up arrow is then
                            // left alone.
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }

                        }

                    }

                }

        }

    }

}
