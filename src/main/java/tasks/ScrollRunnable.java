package tasks;

import androidx.viewpager2.widget.ViewPager2;

import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;

/**
 * Moves the intro pager to the next page. kind is not used.
 */
public final class ScrollRunnable implements Runnable {
    private final IntroActivity activity;

    public ScrollRunnable(int kind, IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ViewPager2 pager = (ViewPager2) activity.binding.fourthChild;
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }
}
