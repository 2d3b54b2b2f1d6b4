/*
 * Robolectric test for MediaFileFactory.fromFile, which builds a MediaItem by mapping the MIME
 * type of a file's extension to a MediaType, or returns null when it can make no item.
 */
package media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.Uri;

import data.MediaItem;
import data.MediaType;

import java.io.File;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaFileFactoryTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Empty files are enough, since the type comes from the name alone.
     */
    private File file(File dir, String name) throws IOException {
        File file = new File(dir, name);
        file.createNewFile();
        return file;
    }

    @Test
    public void fromFileTypesByTheExtensionsMimeAndRejectsDirectoriesAndUntypableFiles() throws IOException {
        File dir = new File(context.getCacheDir(), "statuses");
        dir.mkdirs();
        File image = file(dir, "a.JPG");
        MediaItem item = MediaFileFactory.fromFile(context, image);
        // An upper-case extension is still typed, and the item carries the name, type, file Uri
        // and last-modified time.
        assertEquals(new MediaItem("a.JPG", MediaType.IMAGE, Uri.fromFile(image), image.lastModified()), item);
        assertEquals(MediaType.VIDEO, MediaFileFactory.fromFile(context, file(dir, "b.mp4")).type);
        assertEquals(MediaType.AUDIO, MediaFileFactory.fromFile(context, file(dir, "c.mp3")).type);
        assertEquals(MediaType.DOCUMENT, MediaFileFactory.fromFile(context, file(dir, "d.pdf")).type);
        // A known MIME type outside the media kinds gives UNKNOWN, not null.
        assertEquals(MediaType.UNKNOWN, MediaFileFactory.fromFile(context, file(dir, "e.txt")).type);

        // A name with no extension, or with one that has no MIME type, yields null.
        assertNull(MediaFileFactory.fromFile(context, file(dir, "noextension")));
        assertNull(MediaFileFactory.fromFile(context, file(dir, "f.notamimeext")));
        File folder = new File(dir, "g.jpg");
        folder.mkdirs();
        // A directory yields null even when its name has an image extension.
        assertNull(MediaFileFactory.fromFile(context, folder));
    }
}
