/*
 * Holds the statuses grid's views in final fields, all set once by the constructor from views
 * looked up elsewhere. It does no lookup or inflation of its own. The selection bar comes in as a
 * nested ButtonsBinding, and the toggle group is stored in two fields so that either name reaches
 * the same object.
 */
package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Views of fragment_images, the statuses grid, as ImagesFragment.onCreateView looks them up.
 */
public final class ImagesBinding {
    public final ConstraintLayout root;
    /**
     * Nested binding of the selection action bar, so callers reach its controls as buttons.button,
     * buttons.checkBox and so on.
     */
    public final ButtonsBinding buttons;
    public final FloatingActionButton fab;
    public final ImageView imgPlaceHolder;
    public final ProgressBar loading;
    public final RecyclerView recyclerView;
    public final SwipeRefreshLayout swipeRefresh;
    public final MaterialButtonToggleGroup toggleGroup;
    /** The same group, under the name the long-click handler reads. */
    public final MaterialButtonToggleGroup toggleButton;

    public ImagesBinding(ConstraintLayout root, ButtonsBinding buttons, FloatingActionButton fab, ImageView imgPlaceHolder, ProgressBar loading, RecyclerView recyclerView, SwipeRefreshLayout swipeRefresh, MaterialButtonToggleGroup toggleGroup) {
        this.root = root;
        this.buttons = buttons;
        this.fab = fab;
        this.imgPlaceHolder = imgPlaceHolder;
        this.loading = loading;
        this.recyclerView = recyclerView;
        this.swipeRefresh = swipeRefresh;
        this.toggleGroup = toggleGroup;
        // This is the same reference as toggleGroup, not a copy, so a listener set through either
        // field acts on the one group.
        this.toggleButton = toggleGroup;
    }
}
