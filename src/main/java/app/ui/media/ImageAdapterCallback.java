package app.ui.media;

/**
 * Type of StatusAdapter's listener; ImagesFragment implements it and the cell listeners cast it
 * back to ImagesFragment.
 */
public interface ImageAdapterCallback {
}
