package app.gallery;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.media.StatusViewHolder;

import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.ui.activities.MainActivity;

import data.MediaItem;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The statuses tab: the messenger's statuses read through the picked document tree on API 35. */
@RunWith(RobolectricTestRunner.class)
public class ImagesFragmentTest {
    private File statuses;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        statuses = StatusTree.install(new File(RuntimeEnvironment.getApplication().getFilesDir(), "storage"));
        status("a.jpg", 1000);
        status("b.mp4", 3000);
        status("c.jpg", 2000);
        status("d.opus", 4000);
        status(".nomedia", 5000);
        // A file beside the statuses folder is not a status.
        file(new File(statuses.getParentFile(), "Other"), "x.jpg", 6000);
    }

    private void status(String name, long lastModified) throws Exception {
        file(statuses, name, lastModified);
    }

    private static void file(File dir, String name, long lastModified) throws Exception {
        File file = new File(dir, name);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(("bytes of " + name).getBytes());
        }
        file.setLastModified(lastModified);
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    private static <T extends Fragment> T page(MainActivity activity, Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    private static List<String> names(List items) {
        List<String> names = new ArrayList<>();
        for (Object item : items) {
            names.add(((MediaItem) item).name);
        }
        return names;
    }

    private ImagesFragment openStatuses(String... expected) throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> page(activity, ImagesFragment.class) != null && page(activity, ImagesFragment.class).imageAdapter != null
                && names(page(activity, ImagesFragment.class).imageAdapter.items).equals(Arrays.asList(expected)));
        ImagesFragment fragment = page(activity, ImagesFragment.class);
        assertEquals(View.GONE, fragment.binding.loading.getVisibility());
        return fragment;
    }

    private static StatusViewHolder cell(ImagesFragment fragment, int position) {
        RecyclerView recyclerView = fragment.binding.recyclerView;
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 1080, 1920);
        return (StatusViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
    }

    private static File saved(String name) {
        return new File(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Saver"), name);
    }

    @Test
    public void filtersListTheirStatusesNewestFirstWithoutNomedia() throws Exception {
        ImagesFragment fragment = openStatuses("d.opus", "b.mp4", "c.jpg", "a.jpg");

        fragment.getView().findViewById(R.id.images).performClick();
        waitFor(() -> names(fragment.imageAdapter.items).equals(Arrays.asList("c.jpg", "a.jpg")));
        assertEquals(2, fragment.getFilterType());

        // Videos also keeps audio statuses.
        fragment.getView().findViewById(R.id.month).performClick();
        waitFor(() -> names(fragment.imageAdapter.items).equals(Arrays.asList("d.opus", "b.mp4")));
        assertEquals(3, fragment.getFilterType());
    }

    @Test
    public void longPressSelectsAndTheSaveButtonSavesTheSelectionForTheSavedTab() throws Exception {
        ImagesFragment fragment = openStatuses("d.opus", "b.mp4", "c.jpg", "a.jpg");

        cell(fragment, 2).thumbnail.performLongClick();
        assertTrue(fragment.loading.get());
        assertEquals("1/4", activity.getSupportActionBar().getSubtitle().toString());
        cell(fragment, 3).checkedOverlay.performClick();
        assertEquals("2/4", activity.getSupportActionBar().getSubtitle().toString());

        fragment.binding.buttons.button.performClick();
        assertTrue(fragment.getProgressDialog().isShowing());
        waitFor(() -> !fragment.getProgressDialog().isShowing());
        for (String name : new String[] {"c.jpg", "a.jpg"}) {
            assertArrayEquals(Files.readAllBytes(new File(statuses, name).toPath()), Files.readAllBytes(saved(name).toPath()));
        }
        assertFalse(saved("b.mp4").exists());
        // Saving leaves selection mode.
        assertFalse(fragment.loading.get());
        assertTrue(fragment.imageAdapter.selectedItems.isEmpty());

        ((ViewPager2) activity.findViewById(R.id.viewpager2)).setCurrentItem(1, false);
        waitFor(() -> page(activity, MediaGridFragment.class) != null
                && names(page(activity, MediaGridFragment.class).imageAdapter.items).containsAll(Arrays.asList("c.jpg", "a.jpg"))
                && page(activity, MediaGridFragment.class).imageAdapter.items.size() == 2);
    }

    @Test
    public void theSaveIconSavesOneStatusAndToastsWhetherItWasSaved() throws Exception {
        ImagesFragment fragment = openStatuses("d.opus", "b.mp4", "c.jpg", "a.jpg");

        int toasts = ShadowToast.shownToastCount();
        cell(fragment, 1).selectIcon.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
        assertEquals(activity.getString(R.string.toast_saved), ShadowToast.getTextOfLatestToast());
        byte[] first = Files.readAllBytes(new File(statuses, "b.mp4").toPath());
        assertArrayEquals(first, Files.readAllBytes(saved("b.mp4").toPath()));

        // Saved already: a second save, even of changed bytes, fails and keeps the first copy.
        Files.write(new File(statuses, "b.mp4").toPath(), "changed".getBytes());
        cell(fragment, 1).selectIcon.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == toasts + 2);
        assertEquals(activity.getString(R.string.toast_save_failed), ShadowToast.getTextOfLatestToast());
        assertArrayEquals(first, Files.readAllBytes(saved("b.mp4").toPath()));
    }
}
