package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButtonToggleGroup;

import databinding.ButtonsBinding;
import databinding.MediaGridBinding;

/**
 * The saved grid's binding (databinding.MediaGridBinding) under the name MediaGridFragment uses.
 */
public final class FragmentBinding extends MediaGridBinding {

    public FragmentBinding(ConstraintLayout root, ButtonsBinding buttons, Button allButton, Button imagesButton, Button videosButton, ImageView imgPlaceHolder, ProgressBar loading, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, MaterialButtonToggleGroup toggleButton) {
        super(root, buttons, allButton, imagesButton, videosButton, imgPlaceHolder, loading, recyclerView, swipeRefreshLayout, toggleButton);
    }
}
