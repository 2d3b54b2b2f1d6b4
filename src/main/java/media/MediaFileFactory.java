package media;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Parcelable;
import android.webkit.MimeTypeMap;

import androidx.core.content.ContextCompat;

import com.branetia.whats.deleted.services.FileObserverService;
import com.branetia.whats.deleted.ui.activities.MediaSliderActivity;

import data.MediaItem;
import data.MediaType;
import data.SourceType;

import java.io.File;
import java.util.Locale;

/**
 * Turns files into media items, starts the folder watcher and opens the slider.
 */
public final class MediaFileFactory {

    private MediaFileFactory() {
    }

    /**
     * The item for a file, typed by the MIME type of its extension. null for a directory and for a
     * file whose extension has no MIME type.
     */
    public static MediaItem fromFile(Context context, File file) {
        if (file.isDirectory()) {
            return null;
        }
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        String mimeType = dot < 0 ? null : MimeTypeMap.getSingleton()
                .getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.ROOT));
        if (mimeType == null) {
            return null;
        }
        MediaType type = MediaType.UNKNOWN;
        if (mimeType.startsWith("image/")) {
            type = MediaType.IMAGE;
        } else if (mimeType.startsWith("video/")) {
            type = MediaType.VIDEO;
        } else if (mimeType.startsWith("audio/")) {
            type = MediaType.AUDIO;
        } else if (mimeType.startsWith("application/")) {
            type = MediaType.DOCUMENT;
        }
        return new MediaItem(name, type, Uri.fromFile(file), file.lastModified());
    }

    /** Starts the service that watches the messenger's media folders, in the foreground on API 26+. */
    public static void startObserverService(Context context) {
        ContextCompat.startForegroundService(context, new Intent(context, FileObserverService.class));
    }

    /** Opens the slider of type's list at position, with the grid's filter (1 all, 2 images, 3 videos). */
    public static void open(Context context, int position, SourceType type, int filter) {
        context.startActivity(new Intent(context, MediaSliderActivity.class)
                .putExtra("type", (Parcelable) type)
                .putExtra("position", position)
                .putExtra("current_selection", filter));
    }
}
