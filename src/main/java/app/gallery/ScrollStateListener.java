package app.gallery;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Scroll listener of both grids: kind 0 for ImagesFragment, 1 for MediaGridFragment. Outside
 * selection mode, scrolling down slides the filter group out and scrolling up slides it back in.
 * In selection mode (loading set) the group is already hidden and scrolling leaves it alone.
 */
public class ScrollStateListener extends RecyclerView.OnScrollListener {
    public final BaseMediaFragment fragment;
    public final int kind;
    /** Whether this listener last slid the group out, so each direction starts one slide only. */
    public boolean hidden;

    public ScrollStateListener(BaseMediaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        boolean down = dy > 0;
        if (dy == 0 || this.fragment.loading.get() || down == this.hidden) {
            return;
        }
        this.hidden = down;
        if (this.kind == 0) {
            ImagesFragment imagesFragment = (ImagesFragment) this.fragment;
            ViewGroup toggleGroup = imagesFragment.binding.toggleGroup;
            if (down) {
                imagesFragment.hideView(toggleGroup);
            } else {
                imagesFragment.showView(toggleGroup);
            }
        } else {
            MediaGridFragment mediaGridFragment = (MediaGridFragment) this.fragment;
            MaterialButtonToggleGroup toggleButton = (MaterialButtonToggleGroup) mediaGridFragment.binding.toggleButton;
            if (down) {
                mediaGridFragment.animateOut(toggleButton);
            } else {
                mediaGridFragment.animateIn(toggleButton);
            }
        }
    }
}
