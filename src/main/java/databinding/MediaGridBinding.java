package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Views of fragment_media_grid, the saved grid, as MediaGridFragment.onCreateView looks them up.
 * The three filter buttons are only looked up; the fragment reads the filter from the group.
 */
public class MediaGridBinding {
    public final ConstraintLayout root;
    public final ButtonsBinding buttons;
    public final ImageView imgPlaceHolder;
    public final ProgressBar loading;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MaterialButtonToggleGroup toggleButton;

    public MediaGridBinding(ConstraintLayout root, ButtonsBinding buttons, Button allButton, Button imagesButton, Button videosButton, ImageView imgPlaceHolder, ProgressBar loading, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialButtonToggleGroup toggleButton) {
        this.root = root;
        this.buttons = buttons;
        this.imgPlaceHolder = imgPlaceHolder;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.toggleButton = toggleButton;
    }
}
