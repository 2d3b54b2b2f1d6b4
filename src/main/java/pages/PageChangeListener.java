/*
 * Moves the intro's dot indicator to the selected page. The activity's secondChild must be a
 * DotsIndicatorView, or the cast throws on each page change.
 */
package pages;

import androidx.viewpager2.widget.ViewPager2;

import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;
import com.branetia.whats.deleted.views.DotsIndicatorView;

/**
 * Marks the selected intro page's dot. kind is not used.
 */
public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    private final IntroActivity activity;

    public PageChangeListener(int kind, IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        ((DotsIndicatorView) activity.binding.secondChild).setActiveDot(position);
    }
}
