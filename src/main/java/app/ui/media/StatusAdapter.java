/*
 * Binds the statuses grid: each cell shows one MediaItem from items, with a play overlay for video
 * and audio, a fixed image for audio and a centre-cropped Glide thumbnail otherwise. The shared
 * selectionModeEnabled flag decides at each bind whether a cell shows its check overlay or its
 * save icon. selectedItems holds the chosen items; toggleSelection changes one cell at a time and
 * refreshSelection redraws them all.
 */
package app.ui.media;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import androidx.core.content.ContextCompat;

import data.MediaItem;
import data.MediaType;

import android.view.ViewGroup;

import util.MediaUtils;

import kotlinx.coroutines.sync.MutexKt;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final AtomicBoolean selectionModeEnabled;
    public ArrayList items;
    /**
     * Membership is tested with MediaItem equals; toggleSelection adds an item only when it is
     * absent, so that path adds no duplicates.
     */
    public final ArrayList selectedItems;
    public ImageAdapterCallback listener;
    /**
     * True only while onBindViewHolder runs; toggleSelection does nothing while it is set, so a
     * call arriving mid-bind cannot change the selection.
     */
    public boolean bindingInProgress;

    public StatusAdapter(Context context, AtomicBoolean selectionModeEnabled) {
        this.context = context;
        this.selectionModeEnabled = selectionModeEnabled;
        this.items = new ArrayList();
        this.selectedItems = new ArrayList();
        MutexKt.Mutex(false);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StatusViewHolder statusViewHolder = (StatusViewHolder) viewHolder;
        this.bindingInProgress = true;
        Object element = this.items.get(position);
        MediaItem mediaItem = (MediaItem) element;
        // Video and audio show the play overlay (0 is View.VISIBLE); every other type has it
        // removed (8 is View.GONE).
        if (!mediaItem.type.equals(MediaType.VIDEO) && !mediaItem.type.equals(MediaType.AUDIO)) {
            statusViewHolder.playOverlay.setVisibility(8);
        } else {
            statusViewHolder.playOverlay.setVisibility(0);
        }
        if (mediaItem.type.equals(MediaType.AUDIO)) {
            statusViewHolder.thumbnail.setImageResource(2131231093);
        } else {
            Context context = this.context;
            RequestBuilder<Drawable> builder = Glide.with(context).load(mediaItem.uri);
            RequestBuilder<Drawable> request = builder.centerCrop();
            // Thumbnails are sized to a third of the screen width
            int size = MediaUtils.getDisplayMetrics().widthPixels / 3;
            // On a screen 1080 pixels wide each thumbnail is requested at 360 by 360.
            request.override(size, size).into(statusViewHolder.thumbnail);
        }
        // In selection mode the save icon turns invisible (4) but keeps its space; the check box
        // and the tinted background follow membership in selectedItems, and a colour of 0 makes
        // the background transparent.
        if (this.selectionModeEnabled.get()) {
            boolean contains = this.selectedItems.contains(mediaItem);
            statusViewHolder.checkedOverlay.setVisibility(0);
            statusViewHolder.selectIcon.setVisibility(4);
            statusViewHolder.checkBox.setChecked(contains);
            if (contains) {
                statusViewHolder.checkedOverlay.setBackground(ContextCompat.getDrawable(this.context, 2131231098));
            } else {
                statusViewHolder.checkedOverlay.setBackgroundColor(0);
            }
        } else {
            // The check box is reset here because recycled holders may still carry a checked
            // state.
            statusViewHolder.checkedOverlay.setVisibility(8);
            statusViewHolder.selectIcon.setVisibility(0);
            statusViewHolder.checkBox.setChecked(false);
        }
        // Listeners are set again on every bind because holders are recycled; the save icon's
        // listener captures this position's item.
        statusViewHolder.thumbnail.setOnClickListener(new DocumentItemClickListener(statusViewHolder, this, 0));
        statusViewHolder.thumbnail.setOnLongClickListener(new MediaItemLongClickListener(1, this, statusViewHolder));
        statusViewHolder.checkedOverlay.setOnClickListener(new DocumentItemClickListener(statusViewHolder, this, 1));
        statusViewHolder.selectIcon.setOnClickListener(new StatusClickListener(statusViewHolder, this, mediaItem));
        this.bindingInProgress = false;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        View inflate = LayoutInflater.from(this.context).inflate(2131558570, recyclerView, false);
        return new StatusViewHolder(inflate);
    }

    /**
     * Redraws every cell, so each one shows the current selection.
     */
    public final void refreshSelection() {
        notifyDataSetChanged();
    }

    /**
     * Flips one item's membership and updates only the given holder, without notifying the
     * adapter; position must index items. A selected item is removed and its cell unchecked,
     * otherwise it is added and tinted.
     */
    public final void toggleSelection(int position, StatusViewHolder statusViewHolder) {
        if (!this.bindingInProgress) {
            Object element = this.items.get(position);
            MediaItem mediaItem = (MediaItem) element;
            ArrayList arrayList = this.selectedItems;
            if (arrayList.contains(mediaItem)) {
                arrayList.remove(mediaItem);
                statusViewHolder.checkBox.setChecked(false);
                statusViewHolder.checkedOverlay.setBackgroundColor(0);
                return;
            }
            arrayList.add(mediaItem);
            statusViewHolder.checkBox.setChecked(true);
            statusViewHolder.checkedOverlay.setBackground(ContextCompat.getDrawable(this.context, 2131231098));
        }
    }
}
