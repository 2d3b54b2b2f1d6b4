/*
 * Builds the main pager's two pages on demand. createFragment picks the fragment class by position
 * and passes the SourceType with the same ordinal, so the order of SourceType's constants must
 * match the page order.
 */
package home;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.gallery.ImagesFragment;
import app.gallery.MediaGridFragment;
import data.SourceType;

/**
 * The main pager: page 0 lists the statuses, page 1 the saved files. Each page gets its
 * SourceType under "fragment_type".
 */
public final class MainPagerAdapter extends FragmentStateAdapter {

    public MainPagerAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
    }

    @Override
    public Fragment createFragment(int position) {
        Fragment fragment = position == 0 ? new ImagesFragment() : new MediaGridFragment();
        Bundle arguments = new Bundle();
        // values()[position] ties page 0 to STATUSES and page 1 to SAVED. A position of 2 or more
        // would throw, which getItemCount keeps from happening.
        arguments.putSerializable("fragment_type", SourceType.values()[position]);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
