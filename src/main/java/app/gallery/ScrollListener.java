package app.gallery;

/**
 * ScrollStateListener under the name the statuses page uses (kind 0).
 */
public final class ScrollListener extends ScrollStateListener {

    public ScrollListener(ImagesFragment fragment, int kind) {
        super(fragment, kind);
    }
}
