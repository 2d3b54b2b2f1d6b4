package sorting;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import collections.ListUtils;

import data.MediaItem;
import data.MediaType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MediaComparatorTest {

    private static MediaItem item(String name, long lastModified) {
        return new MediaItem(name, MediaType.IMAGE, Uri.parse("file:///s/" + name), lastModified);
    }

    @Test
    public void everyKindPutsTheNewestFirstSoGridAndSliderPositionsMatch() {
        MediaItem old = item("old", 1_000L);
        MediaItem mid = item("mid", 2_000L);
        MediaItem newest = item("new", 3_000L);
        for (int kind = 3; kind <= 10; kind++) {
            List<MediaItem> list = new ArrayList<>(Arrays.asList(mid, old, newest));
            ListUtils.sortWith(list, new MediaComparator(kind));
            assertEquals("kind " + kind, Arrays.asList(newest, mid, old), list);
        }
    }
}
