package clicks;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;

import core.AppConstants;

/**
 * The intro's next button: the next page, or the main screen from the last page once the statuses
 * can be read (the launcher's check); without that access the intro stays. kind is not used.
 */
public final class NextListener implements View.OnClickListener {
    private final IntroActivity activity;

    public NextListener(int kind, IntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        ViewPager2 pager = (ViewPager2) activity.binding.fourthChild;
        if (pager.getCurrentItem() < activity.lastPageIndex) {
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        } else if (AppConstants.hasAllFilesAccess(activity)) {
            activity.openMainActivity();
        }
    }
}
