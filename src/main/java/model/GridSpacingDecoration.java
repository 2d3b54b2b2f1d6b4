package model;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * common.GridSpacingDecoration (even gaps of a grid) under the name the saved page imports.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final common.GridSpacingDecoration decoration;

    public GridSpacingDecoration(int spanCount) {
        this.decoration = new common.GridSpacingDecoration(spanCount);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        this.decoration.getItemOffsets(outRect, view, parent, state);
    }
}
