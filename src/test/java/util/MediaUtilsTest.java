/*
 * Runs MediaUtils.saveFile under Robolectric on a video item whose cache-directory file does not
 * exist yet. It asserts the save returns false and leaves no gone.mp4 in Status Saver under public
 * Downloads, then writes three bytes to the file and expects the same item to save.
 */
package util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import data.MediaItem;
import data.MediaType;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MediaUtilsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private static File saved(String name) {
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                "Status Saver"), name);
    }

    @Test
    public void aFailedCopyReportsFalseAndLeavesNoPartialFile() throws IOException {
        // Nothing creates this file before the first save, so the item's source cannot be read.
        File status = new File(context.getCacheDir(), "gone.mp4");
        MediaItem item = new MediaItem("gone.mp4", MediaType.VIDEO, Uri.fromFile(status), 1L);

        assertFalse(MediaUtils.saveFile(context, item));
        assertFalse(saved("gone.mp4").exists());

        // Once the source is readable the same item saves: the failure did not mark it as saved.
        Files.write(status.toPath(), new byte[] {1, 2, 3});
        assertTrue(MediaUtils.saveFile(context, item));
    }
}
