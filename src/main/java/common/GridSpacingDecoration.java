/*
 * Sets each cell's insets from its adapter position alone, assuming cells fill the columns left to
 * right, one span each.
 */
package common;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps between the cells of a grid with spanCount columns, and around its edges.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spanCount;
    public final int spacing;

    public GridSpacingDecoration(int spanCount) {
        this.spanCount = spanCount;
        // Converts 2 dp using the system density, not the view's own resources.
        this.spacing = Math.round(2 * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no insets.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % this.spanCount;
        // Splits the gap so every cell loses the same width: with 3 columns and 6 px, column 0
        // gets 6 and 2, column 1 gets 4 and 4, column 2 gets 2 and 6.
        outRect.left = this.spacing - column * this.spacing / this.spanCount;
        outRect.right = (column + 1) * this.spacing / this.spanCount;
        // Only the first row gets a top gap, and every row gets a bottom one, so rows stay one
        // spacing apart.
        if (position < this.spanCount) {
            outRect.top = this.spacing;
        }
        outRect.bottom = this.spacing;
    }
}
