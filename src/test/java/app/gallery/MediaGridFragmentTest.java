/*
 * Runs MainActivity's second page under Robolectric against real files and checks the grid
 * fragment's order, filters, selection, delete confirmation, share intents and live insertion.
 * setUp writes four files with distinct timestamps and one subfolder, builds the activity,
 * switches pages, then polls until the fragment's adapter holds four items. Tests act through
 * views such as cells, filter buttons and the bottom buttons, then read the adapter's items. Loads
 * finish off the main thread and post back to it, so list checks go through waitFor. The fields
 * set in setUp are shared by every test and helper.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.IntentCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.media.MediaViewHolder;

import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.ui.activities.MainActivity;

import core.PreferencesStore;

import data.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import media.MediaFileFactory;

import org.junit.Before;
import org.robolectric.shadows.ShadowEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The saved tab: the files in Downloads/Status Saver, in MainActivity's second page. */
@RunWith(RobolectricTestRunner.class)
public class MediaGridFragmentTest {
    /**
     * The Status Saver folder; file() creates it on demand, and delete checks look inside it.
     */
    private File saved;
    private MainActivity activity;
    private MediaGridFragment fragment;

    @Before
    public void setUp() throws Exception {
        // The statuses page reads a document tree on API 35; this one has no provider, so it lists nothing.
        PreferencesStore store = PreferencesStore.getInstance();
        // commit() writes synchronously, so the key is stored before the activity is built below.
        store.preferences.edit().putString(store.treeUriKey, DocumentsContract.buildTreeDocumentUri("none", "primary").toString()).commit();
        // as on a device, the public Downloads folder lies inside external storage (the provider's root)
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Saver");
        // Timestamps 1000 to 4000 fix the newest-first order d.mp3, b.mp4, c.jpg, a.jpg that the
        // tests expect.
        file("a.jpg", 1000);
        file("c.jpg", 2000);
        file("b.mp4", 3000);
        file("d.mp3", 4000);
        // The subfolder is not listed: setUp waits for four items, one per file.
        new File(saved, "folder").mkdirs();

        // setup() takes the activity through create, start and resume.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager2) activity.findViewById(R.id.viewpager2)).setCurrentItem(1, false);
        // The grid fragment may attach only after the page switch, so it is searched for on every
        // poll.
        waitFor(() -> {
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                if (page instanceof MediaGridFragment) {
                    fragment = (MediaGridFragment) page;
                }
            }
            return fragment != null && fragment.imageAdapter != null && fragment.imageAdapter.items.size() == 4;
        });
    }

    /**
     * The name is written as content so no file is empty, and the timestamp is set after writing
     * because the write itself updates it.
     */
    private File file(String name, long lastModified) throws Exception {
        saved.mkdirs();
        File file = new File(saved, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes());
        }
        file.setLastModified(lastModified);
        return file;
    }

    /**
     * Polls up to 500 times, 10 ms apart, about five seconds in all. The sleep gives worker
     * threads time, and idle() runs what they posted to the main looper. The final assert fails
     * the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (Object item : fragment.imageAdapter.items) {
            names.add(((MediaItem) item).name);
        }
        return names;
    }

    /**
     * Measures and lays out the list at 1080x1920 so view holders are bound; an unbound position
     * would return null and fail the cast's use.
     */
    private MediaViewHolder cell(int position) {
        RecyclerView recyclerView = fragment.binding.recyclerView;
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return (MediaViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    /** Long-presses the first cell and taps the others, so those positions are selected. */
    private void select(int... positions) {
        // The long press starts selection mode, after which plain taps on the overlay toggle
        // items.
        cell(positions[0]).thumbnail.performLongClick();
        for (int i = 1; i < positions.length; i++) {
            cell(positions[i]).checkedOverlay.performClick();
        }
    }

    private AlertDialog confirmDelete() {
        // The first bottom button is delete.
        fragment.binding.buttons.button.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void filtersListTheSavedFilesNewestFirst() throws Exception {
        assertEquals(Arrays.asList("d.mp3", "b.mp4", "c.jpg", "a.jpg"), names());
        assertEquals(View.GONE, fragment.binding.imgPlaceHolder.getVisibility());

        fragment.getView().findViewById(R.id.images).performClick();
        // The images filter keeps only the .jpg files, still newest first.
        waitFor(() -> names().equals(Arrays.asList("c.jpg", "a.jpg")));
        // Videos also keeps audio files.
        fragment.getView().findViewById(R.id.month).performClick();
        waitFor(() -> names().equals(Arrays.asList("d.mp3", "b.mp4")));
    }

    @Test
    public void deleteAsksFirstCancelKeepsTheFilesAndOkDeletesThem() throws Exception {
        // In the order d, b, c, a, positions 1 and 3 are b.mp4 and a.jpg, so the subtitle reads 2
        // of 4.
        select(1, 3);
        assertEquals("2/4", activity.getSupportActionBar().getSubtitle().toString());

        confirmDelete().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Runs anything the cancel posted before the files and list are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(new File(saved, "b.mp4").exists() && new File(saved, "a.jpg").exists());
        assertEquals(4, names().size());

        AlertDialog dialog = confirmDelete();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The remaining two keep their order once the deleted ones are gone.
        waitFor(() -> names().equals(Arrays.asList("d.mp3", "c.jpg")));
        assertFalse(new File(saved, "b.mp4").exists() || new File(saved, "a.jpg").exists());
        assertTrue(new File(saved, "d.mp3").exists() && new File(saved, "c.jpg").exists());
        assertFalse(dialog.isShowing());
        // The grid leaves selection mode.
        assertFalse(fragment.loading.get());
        assertTrue(fragment.imageAdapter.selectedItems.isEmpty());
    }

    @Test
    public void anEmptySelectionOnlyToasts() throws Exception {
        // Selecting, then tapping the only selected cell again, leaves selection mode on with
        // nothing selected.
        select(0);
        // Clears earlier started intents, so the final null check sees only what the buttons
        // start.
        shadowOf(activity).clearNextStartedActivities();
        cell(0).checkedOverlay.performClick();
        assertTrue(fragment.loading.get() && fragment.imageAdapter.selectedItems.isEmpty());

        // With an empty selection, delete, share and repost each show the selectFile toast. None
        // of them opens a dialog or starts an activity.
        View[] buttons = {fragment.binding.buttons.button, fragment.binding.buttons.button1, fragment.binding.buttons.button2};
        for (View button : buttons) {
            int toasts = ShadowToast.shownToastCount();
            button.performClick();
            assertEquals(toasts + 1, ShadowToast.shownToastCount());
            assertEquals(activity.getString(R.string.selectFile), ShadowToast.getTextOfLatestToast());
        }
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareSendsEverySelectedItem() throws Exception {
        // Positions 0 and 2 are d.mp3 and c.jpg, and the shared URIs keep that order.
        select(0, 2);
        shadowOf(activity).clearNextStartedActivities();

        fragment.binding.buttons.button1.performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = IntentCompat.getParcelableExtra(chooser, Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        List<String> shared = new ArrayList<>();
        for (Uri uri : IntentCompat.getParcelableArrayListExtra(send, Intent.EXTRA_STREAM, Uri.class)) {
            // The last path segment is the file name, so list order can be compared with adapter
            // order.
            shared.add(uri.getLastPathSegment());
        }
        assertEquals(Arrays.asList("d.mp3", "c.jpg"), shared);

        // The third button sends them straight to the selected messenger.
        fragment.binding.buttons.button2.performClick();
        Intent repost = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, repost.getAction());
        // The repost intent targets the package held in preferences.
        assertEquals(PreferencesStore.getInstance().getSelectedPackage(), repost.getPackage());
    }

    @Test
    public void anAnnouncedFileIsInsertedOnTopOnlyWhenItPassesTheFilter() throws Exception {
        // The second filter keeps video and audio; the first check waits until only those remain.
        fragment.getView().findViewById(R.id.month).performClick();
        waitFor(() -> names().equals(Arrays.asList("d.mp3", "b.mp4")));

        announce(file("e.jpg", 5000));
        // e.jpg is newer but fails the filter. It is checked right after the idle in announce,
        // with no wait, because nothing should change.
        assertEquals(Arrays.asList("d.mp3", "b.mp4"), names());

        announce(file("f.mp4", 6000));
        waitFor(() -> names().equals(Arrays.asList("f.mp4", "d.mp3", "b.mp4")));

        // Videos holds audio too, as the loaders list it.
        announce(file("g.mp3", 7000));
        waitFor(() -> names().equals(Arrays.asList("g.mp3", "f.mp4", "d.mp3", "b.mp4")));
    }

    /** The background watcher's announcement as MainActivity receives it. */
    private void announce(File file) {
        // Builds the item as the watcher would; the action and extra key must be the ones
        // MainActivity's receiver reads.
        MediaItem item = MediaFileFactory.fromFile(activity, file);
        activity.newFileReceiver.onReceive(activity, new Intent("new_file_added").putExtra("file_detail", item));
        // Delivers the main-thread work the receiver posted, so the list reflects the
        // announcement.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
