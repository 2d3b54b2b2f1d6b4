/*
 * Adapter for a grid of MediaItem cells with optional multi-select. items supplies the rows by
 * position, selectedItems holds the chosen MediaItem objects, and the caller's AtomicBoolean says
 * whether selection mode is on. Each bind draws a cell from these three and attaches fresh click
 * and long-click listeners. Those listeners later call toggleSelection to flip one item and
 * repaint that cell's checkbox and overlay directly.
 */
package app.ui.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.branetia.whats.deleted.R;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlinx.coroutines.sync.Mutex;

import data.MediaItem;
import data.MediaType;

import util.MediaUtils;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import kotlinx.coroutines.sync.MutexKt;

public final class MediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    /**
     * True only while onBindViewHolder runs; toggleSelection does nothing while it is set.
     */
    public boolean bindingInProgress;

    public final Context context;

    public MediaItemListener listener;

    public final Mutex lock;
    public final AtomicBoolean selectionModeEnabled;
    public ArrayList items;

    /**
     * Stores items rather than positions, so a selection still points at the same item after an
     * insert at index 0 shifts every position by one; contains and remove match by MediaItem
     * equality.
     */
    public final ArrayList selectedItems;

    public MediaAdapter(final Context context, final AtomicBoolean selectionModeEnabled) {
        super();
        Intrinsics.checkNotNullParameter(selectionModeEnabled, "isSelectionModeEnabled");
        this.context = context;
        this.selectionModeEnabled = selectionModeEnabled;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
        this.lock = MutexKt.Mutex(false);
    }

    // item count
    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    // binds one cell
    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        final MediaViewHolder mediaViewHolder = (MediaViewHolder) viewHolder;
        this.bindingInProgress = true;
        final Object value = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        final MediaItem mediaItem = (MediaItem) value;

        // Visibility 0 is VISIBLE and 8 is GONE; only video and audio cells show the play overlay.
        if (mediaItem.type == MediaType.VIDEO || mediaItem.type == MediaType.AUDIO) {
            mediaViewHolder.playOverlay.setVisibility(0);
        }
        else {
            mediaViewHolder.playOverlay.setVisibility(8);
        }

        if (mediaItem.type == MediaType.AUDIO) {
            mediaViewHolder.thumbnail.setImageResource(R.drawable.ic_music_note_outline);
        }
        else {
            final RequestBuilder<Drawable> request = Glide.with(this.context)
                    .load(mediaItem.uri);
            request.getClass();

            final RequestBuilder<Drawable> croppedRequest = request.centerCrop();

            // Images and video are center-cropped to a square a third of the display width; for
            // example, 1080 px wide gives 360 by 360.
            final int size = MediaUtils.getDisplayMetrics().widthPixels / 3;

            croppedRequest.override(size, size).into(mediaViewHolder.thumbnail);
        }

        // Both branches set the checkbox and overlay, so a recycled cell never keeps the state of
        // the item it showed before.
        if (!this.selectionModeEnabled.get()) {
            mediaViewHolder.checkedOverlay.setVisibility(8);
            mediaViewHolder.checkBox.setChecked(false);
        }
        else {

            final boolean contains = this.selectedItems.contains((Object) mediaItem);

            mediaViewHolder.checkedOverlay.setVisibility(0);

            mediaViewHolder.checkBox.setChecked(contains);

            if (contains) {
                mediaViewHolder.checkedOverlay.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_selected_overlay));
            }
            else {
                // Color 0 is fully transparent, which clears the selected-overlay drawable.
                mediaViewHolder.checkedOverlay.setBackgroundColor(0);
            }
        }

        // New listeners are made on every bind; they hold the holder, not the position, and look
        // the position up when clicked.
        mediaViewHolder.thumbnail.setOnClickListener((View.OnClickListener) new MediaItemClickListener(
                mediaViewHolder, this, 0));

        mediaViewHolder.thumbnail.setOnLongClickListener(new MediaItemLongClickListener(0,
                this, (RecyclerView.ViewHolder) mediaViewHolder));

        // Mode 1 sends overlay taps to the selection branch of the click listener.
        mediaViewHolder.checkedOverlay.setOnClickListener((View.OnClickListener) new MediaItemClickListener(
                mediaViewHolder, this, 1));

        this.bindingInProgress = false;
    }

    // inflates one cell
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup recyclerView, final int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");

        // attachToRoot is false because RecyclerView adds the cell to the parent itself.
        final View inflate = LayoutInflater.from(this.context).inflate(R.layout.layout_media_cell,
                recyclerView, false);
        Intrinsics.checkNotNull((Object) inflate);

        return new MediaViewHolder(inflate);
    }

    /**
     * Flips one item: if the item at position is in selectedItems it is removed and the cell
     * cleared; otherwise it is added and the cell marked. Only the given holder is repainted, with
     * no notify call, so the holder must be the one showing position.
     */
    public final void toggleSelection(final int position, final MediaViewHolder mediaViewHolder) {
        if (!this.bindingInProgress) {
            final Object value = this.items.get(position);
            Intrinsics.checkNotNullExpressionValue(value, "get(...)");
            final MediaItem mediaItem = (MediaItem) value;
            final ArrayList selectedItems = this.selectedItems;

            if (selectedItems.contains((Object) mediaItem)) {
                selectedItems.remove((Object) mediaItem);
                mediaViewHolder.checkBox.setChecked(false);
                mediaViewHolder.checkedOverlay.setBackgroundColor(0);
            }
            else {
                selectedItems.add((Object) mediaItem);
                mediaViewHolder.checkBox.setChecked(true);
                mediaViewHolder.checkedOverlay.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_selected_overlay));
            }
        }
    }
}
