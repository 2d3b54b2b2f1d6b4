package app.gallery;

import android.widget.CompoundButton;

import app.ui.media.MediaAdapter;
import app.ui.media.StatusAdapter;

/**
 * The "select all" check box of the action bar of both grids: kind 1 for ImagesFragment, 2 for
 * MediaGridFragment. Checked selects every item of the list, unchecked clears the selection; the
 * cells are redrawn and the subtitle shows the new count.
 */
public class SelectAllListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final BaseMediaFragment fragment;

    public SelectAllListener(int kind, BaseMediaFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (this.kind == 1) {
            ImagesFragment imagesFragment = (ImagesFragment) this.fragment;
            StatusAdapter adapter = imagesFragment.imageAdapter;
            adapter.selectedItems.clear();
            if (isChecked) {
                adapter.selectedItems.addAll(adapter.items);
            }
            adapter.notifyDataSetChanged();
            imagesFragment.updateSubtitle();
        } else {
            MediaGridFragment mediaGridFragment = (MediaGridFragment) this.fragment;
            MediaAdapter adapter = mediaGridFragment.imageAdapter;
            adapter.selectedItems.clear();
            if (isChecked) {
                adapter.selectedItems.addAll(adapter.items);
            }
            adapter.notifyDataSetChanged();
            mediaGridFragment.updateSubtitle();
        }
    }
}
