package sorting;

import data.MediaItem;

import java.util.Comparator;

/**
 * Order of the media lists. kind tells the list it sorts (3/4 statuses grid, 5/6 selection before
 * saving, 7 saved slider, 8/9 statuses slider, 10 saved grid); every one of them puts the newest
 * item first, so a grid position opens the same item in its slider.
 */
public final class MediaComparator implements Comparator<MediaItem> {

    public MediaComparator(int kind) {
    }

    @Override
    public int compare(MediaItem a, MediaItem b) {
        return Long.compare(b.lastModified, a.lastModified);
    }
}
