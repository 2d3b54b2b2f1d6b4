package providers

import android.view.View
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.branetia.whats.deleted.ui.activities.MediaSliderActivity
import data.MediaItem
import screens.MediaPagerAdapter

// The slider's list arrived (kind 2, the only kind): hide the progress bar, show one page per item
// from the start position, and keep the title at "page/count".
class SliderListCallback(val kind: Int, val activity: MediaSliderActivity) : (Any?) -> Unit {
    override fun invoke(statuses: Any?) {
        @Suppress("UNCHECKED_CAST")
        val adapter = MediaPagerAdapter(activity, statuses as List<MediaItem>)
        (activity.binding.thirdChild as ProgressBar).visibility = View.GONE
        activity.mediaPagerAdapter = adapter
        activity.viewPager.adapter = adapter
        // A recreated screen restores the pager's page after this callback, without telling its
        // page callbacks; the start page is set once that is done, so the title stays in step.
        activity.viewPager.post {
            activity.viewPager.setCurrentItem(activity.startPosition, false)
            showTitle(activity.viewPager.currentItem)
        }
        activity.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = showTitle(position)
        })
    }

    private fun showTitle(position: Int) {
        activity.supportActionBar?.title = "${position + 1}/${activity.mediaPagerAdapter.itemCount}"
    }
}
