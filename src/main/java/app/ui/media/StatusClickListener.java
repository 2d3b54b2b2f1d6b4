/*
 * Handles a tap on a status item: if the row still has an adapter position and the adapter has a
 * listener, it treats that listener as the gallery fragment, takes the fragment's view model, and
 * launches a save task for the tapped media item on the main dispatcher.
 */
package app.ui.media;

import actions.ItemAction;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import app.cache.StatusSaveTask;
import app.cache.StatusListViewModel;

import app.gallery.ImagesFragment;

import data.MediaItem;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class StatusClickListener implements View.OnClickListener {
    public final StatusViewHolder holder;
    public final StatusAdapter adapter;
    public final MediaItem statusFile;

    public StatusClickListener(StatusViewHolder holder, StatusAdapter adapter, MediaItem statusFile) {
        this.holder = holder;
        this.adapter = adapter;
        this.statusFile = statusFile;
    }

    @Override
    public final void onClick(View view) {
        StatusViewHolder statusViewHolder = holder;
        StatusAdapter statusAdapter = adapter;
        MediaItem mediaItem = statusFile;
        // RecyclerView returns -1 (NO_POSITION) for a holder that has been removed or not yet laid
        // out, so taps on such a stale row are ignored.
        if (statusViewHolder.getAdapterPosition() != -1) {
            ImageAdapterCallback imageAdapterCallback = statusAdapter.listener;
            if (imageAdapterCallback != null) {
                // The cast assumes the listener is an ImagesFragment; any other implementation of
                // the callback throws ClassCastException here.
                ImagesFragment imagesFragment = (ImagesFragment) imageAdapterCallback;
                StatusListViewModel statusListViewModel = (StatusListViewModel) imagesFragment.viewModel.getValue();
                ItemAction itemAction = new ItemAction(imagesFragment, 1, mediaItem);
                // The coroutine runs in the view model's scope, so it is cancelled when that view
                // model is cleared.
                BuildersKt.launch(ViewModelKt.getViewModelScope(statusListViewModel), Dispatchers.getMain(), CoroutineStart.DEFAULT, new StatusSaveTask(itemAction, statusListViewModel, mediaItem, null));
            }
        }
    }
}
