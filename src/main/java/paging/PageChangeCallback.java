package paging;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.branetia.whats.deleted.ui.activities.MainActivity;

import app.gallery.BaseMediaFragment;

/**
 * Keeps MainActivity's page positions and the bottom navigation in step with the pager. A page
 * left while it was in selection mode (turned from the bottom navigation) leaves that mode.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    private final MainActivity activity;

    public PageChangeCallback(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        int last = activity.lastPosition;
        if (last != -1 && last != position) {
            Fragment previous = activity.getFragmentAt(last);
            if (previous instanceof BaseMediaFragment && ((BaseMediaFragment) previous).loading.get()) {
                activity.resetPage(last);
            }
        }
        activity.currentPosition = position;
        activity.lastPosition = position;
        activity.binding.bottomNavigationView.getMenu().getItem(position).setChecked(true);
    }
}
