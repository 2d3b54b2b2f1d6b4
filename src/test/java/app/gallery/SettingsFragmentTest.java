/*
 * Checks that the settings screen keeps its preferences in the my_pref file. It also checks that
 * the folder preference's summary is the Status Saver folder below the public Downloads folder,
 * and that the first row's icon is tagged and tinted once the list is drawn. The activity is built
 * and the main looper idled before the fragment is looked up in android.R.id.content. The list is
 * then measured, laid out and drawn by hand so that rows exist before the icon is read.
 */
package app.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.ui.activities.SettingsActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Settings screen, in its host opened from the main screen's drawer. */
@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void showsThePreferencesOfMyPrefWithTheSaveFolderAndTintedIcons() {
        SettingsActivity host = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling for 100 ms lets work the host posted to the main looper run before the fragment
        // is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        SettingsFragment settings =
                (SettingsFragment) host.getSupportFragmentManager().findFragmentById(android.R.id.content);

        assertEquals("my_pref", settings.getPreferenceManager().getSharedPreferencesName());
        Preference folder = settings.findPreference(host.getString(R.string.DIRECTORY_DOWNLOADS));
        File saveFolder = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Saver");
        assertEquals(saveFolder.getAbsolutePath(), folder.getSummary().toString());

        RecyclerView list = settings.getListView();
        // An exact 1080×1920 measure and layout make the RecyclerView bind its rows; with no size,
        // getChildAt(0) would have no row to read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Firing the tree's draw listeners is the step after which the icon is expected to be
        // tagged "painted" and to carry a color filter.
        list.getViewTreeObserver().dispatchOnDraw();
        ImageView icon = list.getChildAt(0).findViewById(android.R.id.icon);
        assertEquals("painted", icon.getTag());
        assertNotNull(icon.getColorFilter());
    }
}
