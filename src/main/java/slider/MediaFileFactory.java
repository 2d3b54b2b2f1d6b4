package slider;

import android.content.Context;

import data.SourceType;

/**
 * media.MediaFileFactory's slider start, under the name the grids' cell listeners import.
 */
public final class MediaFileFactory {

    private MediaFileFactory() {
    }

    public static void open(Context context, int position, SourceType type, int filter) {
        media.MediaFileFactory.open(context, position, type, filter);
    }
}
