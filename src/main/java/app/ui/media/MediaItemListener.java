package app.ui.media;

/**
 * Listener type of MediaAdapter: the fragment that shows the saved grid. The cell listeners cast it
 * back to MediaGridFragment.
 */
public interface MediaItemListener {
}
