/*
 * Looks up a media cell's views once, when the holder is made, so binding can reach them through
 * fields. Every lookup is null-checked and cast, so the inflated layout must hold all six ids with
 * matching view types, or construction throws.
 */
package app.ui.media;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetia.whats.deleted.R;
import kotlin.jvm.internal.Intrinsics;

public final class MediaViewHolder extends RecyclerView.ViewHolder
{
    /**
     * Mirrors whether the item is in the adapter's selectedItems.
     */
    public final CheckBox checkBox;

    /**
     * Shown over the thumbnail in selection mode; its background marks a selected item.
     */
    public final View checkedOverlay;

    /**
     * Shown only for video and audio items.
     */
    public final View playOverlay;

    public final ImageView thumbnail;

    public MediaViewHolder(final View view) {
        super(view);

        final View viewById = view.findViewById(R.id.v_thumbnail);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.thumbnail = (ImageView) viewById;

        final View viewById2 = view.findViewById(R.id.tv_duration);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        final ImageView imageView = (ImageView) viewById2;

        final View viewById3 = view.findViewById(R.id.tv_title);
        Intrinsics.checkNotNullExpressionValue(viewById3, "findViewById(...)");
        final TextView textView = (TextView) viewById3;

        final View viewById4 = view.findViewById(R.id.playOverlay);
        Intrinsics.checkNotNullExpressionValue(viewById4, "findViewById(...)");
        this.playOverlay = viewById4;

        final View viewById5 = view.findViewById(R.id.cbSelected);
        Intrinsics.checkNotNullExpressionValue(viewById5, "findViewById(...)");
        this.checkBox = (CheckBox) viewById5;

        final View viewById6 = view.findViewById(R.id.checkedOverlay);
        Intrinsics.checkNotNullExpressionValue(viewById6, "findViewById(...)");
        this.checkedOverlay = viewById6;
    }
}
