package databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import com.github.chrisbanes.photoview.PhotoView;

/**
 * Views of media_detail, one slider page: the image view and the player view. The root is passed
 * twice (as the layout's root and as the view with id media_detail_root); the int is not kept.
 */
public final class MediaDetailBinding {
    public final ConstraintLayout root;
    public final PhotoView imageView;
    public final PlayerView playerView;

    public MediaDetailBinding(ConstraintLayout root, PhotoView imageView, PlayerView playerView, ConstraintLayout mediaDetailRoot, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.playerView = playerView;
    }
}
