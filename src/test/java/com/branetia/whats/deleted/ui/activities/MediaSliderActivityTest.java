/*
 * Robolectric tests drive the media slider from the intent a grid tap builds through paging,
 * toolbar actions and teardown. Each test writes files with chosen timestamps into the public
 * Downloads "Status Saver" folder or an installed status tree. It then opens the slider through
 * MediaFileFactory.open and waits until the pager adapter exists. Pages are found through the
 * fragment manager by the adapter's item id, and the "n/m" action-bar title is checked after each
 * move. Background work is awaited by alternating real sleeps with main-looper idling, and the
 * controller kept in a field is closed after every test.
 */
package com.branetia.whats.deleted.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.exoplayer.ExoPlayer;

import app.gallery.MediaDetailFragment;
import app.gallery.StatusTree;
import com.branetia.whats.deleted.R;
import data.SourceType;
import home.PendingAction;
import media.MediaFileFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MediaSliderActivityTest {

    /**
     * Set by open or by a test that builds the slider itself; close() tears it down after each
     * test, and the recreation test calls recreate() on it.
     */
    private ActivityController<MediaSliderActivity> controller;

    @After
    public void close() {
        // Stays null when a test fails before any slider was built.
        if (controller != null) {
            controller.close();
        }
    }

    private static File savedFolder() {
        // The folder the slider lists for SourceType.SAVED and saves into; the watcher test
        // expects its copies in the same place.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Saver");
    }

    private static File file(File dir, String name, long lastModified) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (name.endsWith(".png")) {
                // PNG files get a real 8x8 bitmap so the image page can decode them; every other
                // file just holds its own name as bytes.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(name.getBytes());
            }
        }
        // The timestamps fix the order of the slider's lists, which put newer files first, e.g.
        // 3000 before 2000 before 1000.
        file.setLastModified(lastModified);
        return file;
    }

    /** Opens the slider as a grid's tap does, and waits for its list. */
    private MediaSliderActivity open(SourceType type, int position, int filter) throws InterruptedException {
        // A plain activity plays the grid that launches the slider.
        Activity grid = Robolectric.buildActivity(Activity.class).setup().get();
        MediaFileFactory.open(grid, position, type, filter);
        // The intent reaches the slider as a parcel; its "type" extra must come out of it.
        Parcel parcel = Parcel.obtain();
        shadowOf(grid).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        // The slider gets an intent rebuilt from bytes, so its extras are read back from a parcel
        // rather than being the objects the factory put in.
        Intent intent = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals(MediaSliderActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(MediaSliderActivity.class, intent).setup();
        MediaSliderActivity slider = controller.get();
        // The adapter appears only once the list has loaded, so the slider is polled instead of
        // being used right after setup.
        waitFor(() -> slider.mediaPagerAdapter != null);
        return slider;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 250 rounds of a 20 ms sleep plus 20 ms of looper time, about five seconds of
        // wall time; the sleep lets other threads progress, and settle runs what they posted to
        // the main thread.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            settle();
        }
        // A condition still false after the last round fails the test here instead of letting it
        // hang.
        assertTrue(done.getAsBoolean());
    }

    /** Runs the main looper, frames and animations included, for a moment. */
    private static void settle() {
        // idleFor advances the main looper's clock by 20 ms and runs the posted messages and frame
        // callbacks that fall due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static MediaDetailFragment currentPage(MediaSliderActivity slider) {
        settle();
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, so the
        // current position's id finds the page actually shown.
        long key = slider.mediaPagerAdapter.getItemId(slider.viewPager.getCurrentItem());
        return (MediaDetailFragment) slider.getSupportFragmentManager().findFragmentByTag("f" + key);
    }

    private static String title(MediaSliderActivity slider) {
        return slider.getSupportActionBar().getTitle().toString();
    }

    private static boolean menuItem(MediaSliderActivity slider, int id) {
        settle();
        // performIdentifierAction returns true only when an item with this id exists and is
        // handled; settling first lets the current page's menu be added.
        return ((Toolbar) slider.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
    }

    @Test
    public void opensAtTheGivenItemOfTheFilteredListAndUpLeaves() throws Exception {
        File dir = savedFolder();
        file(dir, "old.png", 1000);
        file(dir, "mid.png", 2000);
        file(dir, "new.mp4", 3000);

        // Filter 2 keeps the images, newest first: mid.png, old.png.
        MediaSliderActivity slider = open(SourceType.SAVED, 1, 2);
        // Filter 2 drops new.mp4, leaving two pages.
        assertEquals(2, slider.mediaPagerAdapter.getItemCount());
        assertEquals("old.png", currentPage(slider).fileDetail.name);
        // The title is the 1-based position over the count, so position 1 of two pages reads
        // "2/2".
        assertEquals("2/2", title(slider));
        slider.viewPager.setCurrentItem(0, false);
        assertEquals("mid.png", currentPage(slider).fileDetail.name);
        assertEquals("1/2", title(slider));

        // The pages' menu providers leave the up button to the activity.
        Toolbar toolbar = slider.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                // The toolbar's image button is the navigation (up) button; clicking it must
                // finish the slider and leave a pending action for the main screen.
                toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(slider.isFinishing());
        assertEquals(PendingAction.MediaSliderActivity, MainActivity.pendingAction);
    }

    @Test
    public void deleteRemovesTheFileAndItsPageAndTheLastDeleteFinishes() throws Exception {
        File dir = savedFolder();
        File first = file(dir, "a.png", 3000);
        File second = file(dir, "b.png", 2000);
        File third = file(dir, "c.png", 1000);
        // Filter 1 keeps all three images, a, b and c from newest to oldest, so position 2 is
        // c.png.
        MediaSliderActivity slider = open(SourceType.SAVED, 2, 1);
        assertEquals("c.png", currentPage(slider).fileDetail.name);

        assertTrue(menuItem(slider, R.id.menu_delete));
        // After the last page is deleted, the pager shows the new last page, b.png, as the next
        // assertions check.
        waitFor(() -> !third.exists() && slider.mediaPagerAdapter.getItemCount() == 2);
        assertEquals("2/2", title(slider));
        assertEquals("b.png", currentPage(slider).fileDetail.name);

        assertTrue(menuItem(slider, R.id.menu_delete));
        waitFor(() -> !second.exists() && slider.mediaPagerAdapter.getItemCount() == 1);
        assertEquals("1/1", title(slider));
        assertTrue(first.exists());

        // Deleting the only page left finishes the slider once the file is gone.
        assertTrue(menuItem(slider, R.id.menu_delete));
        waitFor(slider::isFinishing);
        assertFalse(first.exists());
    }

    @Test
    public void aDeletedPageStaysGoneWhenTheSliderIsRecreated() throws Exception {
        File dir = savedFolder();
        file(dir, "a.png", 3000);
        File second = file(dir, "b.png", 2000);
        file(dir, "c.png", 1000);
        // Position 1 is b.png, the file deleted below.
        MediaSliderActivity slider = open(SourceType.SAVED, 1, 1);
        assertTrue(menuItem(slider, R.id.menu_delete));
        waitFor(() -> !second.exists() && slider.mediaPagerAdapter.getItemCount() == 2);
        slider.viewPager.setCurrentItem(0, false);
        settle();

        // recreate() rebuilds the activity through its saved state; the new instance must list
        // only a.png and c.png and must not bring b.png back.
        MediaSliderActivity recreated = controller.recreate().get();
        waitFor(() -> recreated.mediaPagerAdapter != null);
        assertEquals(2, recreated.mediaPagerAdapter.getItemCount());
        String[] names = {"a.png", "c.png"};
        for (int position = 0; position < names.length; position++) {
            recreated.viewPager.setCurrentItem(position, false);
            assertEquals(names[position], currentPage(recreated).fileDetail.name);
            assertEquals((position + 1) + "/2", title(recreated));
        }
    }

    @Test
    public void saveCopiesTheCurrentStatusIntoTheSaveFolderOnce() throws Exception {
        // StatusTree.install sets up a statuses folder under the app cache and returns it; the
        // slider reads this folder for SourceType.STATUSES.
        File statuses = StatusTree.install(new File(RuntimeEnvironment.getApplication().getCacheDir(), "storage"));
        File status = file(statuses, "s.png", 1000);

        MediaSliderActivity slider = open(SourceType.STATUSES, 0, 1);
        assertTrue(menuItem(slider, R.id.menu_save));
        // ShadowToast counts the toasts shown since the test began, so 1 means the save produced
        // exactly one toast.
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        assertEquals(slider.getString(R.string.toast_saved), ShadowToast.getTextOfLatestToast());
        File copy = new File(savedFolder(), "s.png");
        // The copy keeps the status's name and is byte-for-byte equal to it.
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(copy.toPath()));

        // The bar's save button saves the same item, which is there already.
        slider.findViewById(R.id.btn_save).performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        // The copy already exists, so the second save reports failure.
        assertEquals(slider.getString(R.string.toast_save_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anImageShowsInTheImageViewAndAVideoGetsAPlayerReleasedWithItsPage() throws Exception {
        File dir = savedFolder();
        file(dir, "image.png", 2000);
        file(dir, "video.mp4", 1000);
        MediaSliderActivity slider = open(SourceType.SAVED, 0, 1);

        MediaDetailFragment image = currentPage(slider);
        // Image decoding finishes asynchronously, so the test waits for a BitmapDrawable; an image
        // page has no player.
        waitFor(() -> image.binding.imageView.getDrawable() instanceof BitmapDrawable);
        assertNull(image.player);

        slider.viewPager.setCurrentItem(1, false);
        MediaDetailFragment video = currentPage(slider);
        // The video page holds an ExoPlayer that is bound to its player view while the page lives.
        ExoPlayer player = video.player;
        assertSame(player, video.binding.playerView.getPlayer());
        assertFalse(player.isReleased());

        assertTrue(menuItem(slider, R.id.menu_delete));
        // Deleting the video page must release its player, and the page count then drops to 1.
        waitFor(player::isReleased);
        assertEquals(1, slider.mediaPagerAdapter.getItemCount());
    }

    @Test
    public void withoutExtrasTheSliderFinishes() {
        // Built with no intent and so with no extras, the slider must finish during setup alone.
        controller = Robolectric.buildActivity(MediaSliderActivity.class).setup();
        assertTrue(controller.get().isFinishing());
    }
}
