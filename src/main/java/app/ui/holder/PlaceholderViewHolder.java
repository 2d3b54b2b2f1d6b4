/*
 * A RecyclerView holder that only wraps the given view, with a default view type of zero.
 */
package app.ui.holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderViewHolder extends RecyclerView.ViewHolder
{
    public static final int TYPE_DEFAULT = 0;

    public PlaceholderViewHolder(final View view) {
        super(view);
    }
}
