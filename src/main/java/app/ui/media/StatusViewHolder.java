package app.ui.media;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Looks up each row's child views once per inflated row, so binding never repeats findViewById.
 */
public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final View playOverlay;
    public final CheckBox checkBox;
    public final View checkedOverlay;
    public final View selectIcon;

    public StatusViewHolder(View view) {
        super(view);
        // Each cast throws ClassCastException if the layout gives that id to a view of another
        // type.
        View thumbnailView = view.findViewById(2131362119);
        this.thumbnail = (ImageView) thumbnailView;
        View iconView = view.findViewById(2131362301);
        ImageView imageView = (ImageView) iconView;
        View labelView = view.findViewById(2131362466);
        TextView textView = (TextView) labelView;
        View playOverlayView = view.findViewById(2131361957);
        this.playOverlay = playOverlayView;
        View checkBoxView = view.findViewById(2131361941);
        this.checkBox = (CheckBox) checkBoxView;
        View checkedOverlayView = view.findViewById(2131361942);
        this.checkedOverlay = checkedOverlayView;
        View selectIconView = view.findViewById(2131361914);
        this.selectIcon = selectIconView;
    }
}
