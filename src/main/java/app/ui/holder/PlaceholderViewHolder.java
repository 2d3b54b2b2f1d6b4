package app.ui.holder;

import L1.f0_2;

import android.view.View;

/**
 * Holder with no view lookups of its own; it only passes the view to f0_2.
 */
public final class PlaceholderViewHolder extends f0_2
{
    public static final int TYPE_DEFAULT = 0;

    public PlaceholderViewHolder(final View view) {
        super(view);
    }
}
