package app.ui.media;

/**
 * Type of MediaAdapter2's listener; ImagesFragment implements it and the cell listeners cast it
 * back to ImagesFragment.
 */
public interface ImageAdapterCallback {
}
