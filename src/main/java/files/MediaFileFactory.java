package files;

import android.content.Context;

/**
 * media.MediaFileFactory's service start, under the name MainActivity imports.
 */
public final class MediaFileFactory {

    private MediaFileFactory() {
    }

    public static void start(Context context) {
        media.MediaFileFactory.start(context);
    }
}
