package app.ui.media;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.branetia.whats.deleted.R;

public final class MediaViewHolder extends RecyclerView.ViewHolder
{
    public final CheckBox checkBox;

    public final View checkedOverlay;

    public final View playOverlay;

    public final ImageView thumbnail;

    /**
     * Casts here throw if a view under these ids has another widget type.
     */
    public MediaViewHolder(final View view) {
        super(view);

        final View viewById = view.findViewById(R.id.v_thumbnail);
        B3.h_2.i("findViewById(...)", (Object) viewById);
        this.thumbnail = (ImageView) viewById;

        final View viewById2 = view.findViewById(R.id.tv_duration);
        B3.h_2.i("findViewById(...)", (Object) viewById2);
        // tv_duration must be an ImageView in the layout, and tv_title a TextView. Neither is kept
        // in a field.
        final ImageView imageView = (ImageView) viewById2;

        final View viewById3 = view.findViewById(R.id.tv_title);
        B3.h_2.i("findViewById(...)", (Object) viewById3);
        final TextView textView = (TextView) viewById3;

        final View viewById4 = view.findViewById(R.id.playOverlay);
        B3.h_2.i("findViewById(...)", (Object) viewById4);
        this.playOverlay = viewById4;

        final View viewById5 = view.findViewById(R.id.cbSelected);
        B3.h_2.i("findViewById(...)", (Object) viewById5);
        this.checkBox = (CheckBox) viewById5;

        final View viewById6 = view.findViewById(R.id.checkedOverlay);
        B3.h_2.i("findViewById(...)", (Object) viewById6);
        this.checkedOverlay = viewById6;
    }
}
