package screens;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Intro pages: one page per fragment in fragments, in list order.
 */
public final class PageAdapter extends FragmentStateAdapter {
    public final List<Fragment> fragments = new ArrayList<>();

    public PageAdapter(FragmentActivity activity, LifecycleOwner lifecycleOwner) {
        super(activity.getSupportFragmentManager(), lifecycleOwner.getLifecycle());
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
