/*
 * Looks up the views of one status cell once, when the cell is inflated, so StatusAdapter can
 * rebind it without searching again: thumbnail, play overlay, check box, check overlay, and the
 * save button used as the select icon.
 */
package app.ui.media;

import com.branetia.whats.deleted.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class StatusViewHolder extends RecyclerView.ViewHolder {
    public final ImageView thumbnail;
    public final View playOverlay;
    public final CheckBox checkBox;
    public final View checkedOverlay;
    public final View selectIcon;

    /**
     * Each cast throws ClassCastException if the layout's view with that id has another type.
     */
    public StatusViewHolder(View view) {
        super(view);
        View thumbnailView = view.findViewById(R.id.v_thumbnail);
        this.thumbnail = (ImageView) thumbnailView;
        View iconView = view.findViewById(R.id.tv_duration);
        ImageView imageView = (ImageView) iconView;
        View labelView = view.findViewById(R.id.tv_title);
        TextView textView = (TextView) labelView;
        View playOverlayView = view.findViewById(R.id.playOverlay);
        this.playOverlay = playOverlayView;
        View checkBoxView = view.findViewById(R.id.cbSelected);
        this.checkBox = (CheckBox) checkBoxView;
        View checkedOverlayView = view.findViewById(R.id.checkedOverlay);
        this.checkedOverlay = checkedOverlayView;
        View selectIconView = view.findViewById(R.id.btn_save_status);
        this.selectIcon = selectIconView;
    }
}
