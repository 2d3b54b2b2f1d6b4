package app.gallery;

import android.view.View;

import app.cache.StatusListViewModel;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Filter buttons of both grids: kind 0 for ImagesFragment, 1 for MediaGridFragment. When a filter
 * button is checked, or the last one is unchecked (which counts as "all"), the loader is shown and
 * the list is loaded again for the filter now checked.
 */
public final class ToggleSelectionListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final BaseMediaFragment fragment;
    public final int kind;

    public ToggleSelectionListener(BaseMediaFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        if (!isChecked && group.getCheckedButtonId() != View.NO_ID) {
            return;
        }
        if (this.kind == 0) {
            ImagesFragment imagesFragment = (ImagesFragment) this.fragment;
            imagesFragment.setLoading(true);
            ((StatusListViewModel) imagesFragment.viewModel.getValue()).loadStatuses(imagesFragment.getFilterType());
        } else {
            MediaGridFragment mediaGridFragment = (MediaGridFragment) this.fragment;
            mediaGridFragment.setLoading(true);
            mediaGridFragment.getViewModel().loadStatuses(mediaGridFragment.getFilterType());
        }
    }
}
