/*
 * Handles taps on one MediaAdapter cell; onBindViewHolder makes one listener for the thumbnail
 * (mode 0) and one for the selection overlay (mode 1). Mode 0 pulses the thumbnail and opens the
 * file at the tapped position with the fragment's context, fragment type and filter type. Other
 * modes flip the item's selection when selection mode is on, then refresh the subtitle and enable
 * the up arrow. The listener is cast to MediaGridFragment, so any other MediaItemListener
 * implementation throws ClassCastException.
 */
package app.ui.media;

import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.branetia.whats.deleted.ui.activities.MediaSliderActivity;

import androidx.appcompat.app.AppCompatActivity;

import androidx.fragment.app.FragmentActivity;

import app.gallery.MediaGridFragment;

import media.MediaFileFactory;
import kotlin.jvm.internal.Intrinsics;

public final class MediaItemClickListener implements View.OnClickListener
{
    // 0: the thumbnail was tapped, otherwise the selection overlay
    public final int mode;
    public final MediaViewHolder holder;

    public final MediaAdapter adapter;

    public MediaItemClickListener(final MediaViewHolder holder, final MediaAdapter adapter,
            final int mode) {
        this.mode = mode;
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(final View view) {
        final int mode = this.mode;

        final MediaAdapter adapter = this.adapter;

        final MediaViewHolder holder = this.holder;

        switch (mode) {

            case 0:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                // Read at click time so it reflects rows inserted since binding; -1 means the
                // holder has no row and the tap is ignored.
                int position = holder.getAdapterPosition();
                if (position != -1) {
                    YoYo.with(Techniques.Pulse).duration(300L).playOn(holder.thumbnail);
                    final MediaItemListener listener = adapter.listener;
                    if (listener != null) {
                        final MediaGridFragment mediaGridFragment = (MediaGridFragment) listener;

                        int defaultPosition = MediaSliderActivity.DEFAULT_POSITION;

                        // The adapter position is handed straight to MediaFileFactory as the
                        // index, along with the fragment's type and filter.
                        MediaFileFactory.open(mediaGridFragment.requireContext(), position,
                                mediaGridFragment.getFragmentType(),
                                mediaGridFragment.getFilterType());
                    }

                }

                return;

            default:
                Intrinsics.checkNotNullParameter(holder, "$holder");
                Intrinsics.checkNotNullParameter(adapter, "this$0");

                int selectedPosition = holder.getAdapterPosition();
                if (selectedPosition != -1) {

                    // toggleSelection itself does nothing while a bind is in progress, so a tap
                    // during binding changes no selection.
                    if (adapter.selectionModeEnabled.get()) {
                        adapter.toggleSelection(selectedPosition, holder);
                    }

                    final MediaItemListener listener3 = adapter.listener;
                    if (listener3 != null) {

                        MediaGridFragment mediaGridFragment2 = (MediaGridFragment) listener3;
                        mediaGridFragment2.updateSubtitle();

                        final FragmentActivity activity = mediaGridFragment2.getActivity();

                        AppCompatActivity compatActivity;
                        // A detached fragment has no activity, so this falls through to null and
                        // the action-bar step is skipped.
                        if (activity instanceof AppCompatActivity) {
                            compatActivity = (AppCompatActivity) activity;
                        }
                        else {
                            compatActivity = null;
                        }

                        if (compatActivity != null) {
                            // Null when the activity has no action bar; the up arrow is then left
                            // alone.
                            final ActionBar actionBar = compatActivity.getSupportActionBar();

                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true);
                            }

                        }

                    }

                }

        }

    }

}
