package screens;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

import app.gallery.MediaDetailFragment;
import data.MediaItem;

/**
 * The slider's pages: one MediaDetailFragment per item, given the item under "file_detail".
 * items is the view model's own list, so that an item removed from it stays removed when the
 * screen is recreated; itemKeys holds each item's own key, in step with items, so that removing an
 * item removes exactly its page and a restored page belongs to its item.
 */
public final class MediaPagerAdapter extends FragmentStateAdapter {
    public final List<MediaItem> items;
    public final ArrayList<Long> itemKeys = new ArrayList<>();

    public MediaPagerAdapter(FragmentActivity activity, List<MediaItem> items) {
        super(activity);
        this.items = items;
        for (MediaItem item : items) {
            itemKeys.add((long) item.hashCode());
        }
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Bundle arguments = new Bundle();
        arguments.putParcelable("file_detail", items.get(position));
        MediaDetailFragment fragment = new MediaDetailFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return itemKeys.get(position);
    }

    @Override
    public boolean containsItem(long itemId) {
        return itemKeys.contains(itemId);
    }
}
