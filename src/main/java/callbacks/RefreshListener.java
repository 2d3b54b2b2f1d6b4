package callbacks;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.cache.StatusListViewModel;
import app.gallery.BaseMediaFragment;
import app.gallery.ImagesFragment;
import app.gallery.MediaGridFragment;

/**
 * Swipe-to-refresh of both grids: kind 3 for ImagesFragment, 4 for MediaGridFragment. The list is
 * loaded again for the filter now checked; the spinner stops when the new list arrives.
 */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final int kind;
    public final BaseMediaFragment fragment;

    public RefreshListener(int kind, BaseMediaFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        if (this.kind == 3) {
            ImagesFragment imagesFragment = (ImagesFragment) this.fragment;
            ((StatusListViewModel) imagesFragment.viewModel.getValue()).loadStatuses(imagesFragment.getFilterType());
        } else {
            MediaGridFragment mediaGridFragment = (MediaGridFragment) this.fragment;
            mediaGridFragment.getViewModel().loadStatuses(mediaGridFragment.getFilterType());
        }
    }
}
