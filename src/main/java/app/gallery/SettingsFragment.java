/*
 * Builds the settings screen from R.xml.preferences, stores values in the SharedPreferences file
 * "my_pref", and sets the download entry's summary to a folder path. After the view is created, it
 * registers a PreferenceIconTinter on the list's ViewTreeObserver. That tinter is removed again in
 * onDestroyView, so the draw listener exists only while this view is alive.
 */
package app.gallery;

import com.branetia.whats.deleted.R;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsFragment extends PreferenceFragmentCompat {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Kept so onDestroyView can unregister the same instance; it stays null when the list view is
     * not found.
     */
    private PreferenceIconTinter iconTinter;

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ViewTreeObserver viewTreeObserver;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // recycler_view is the id of the list inside PreferenceFragmentCompat's standard layout.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        if (recyclerView != null && (viewTreeObserver = recyclerView.getViewTreeObserver()) != null) {
            // The listener runs on each draw of the window until onDestroyView removes it.
            viewTreeObserver.addOnDrawListener(iconTinter = new PreferenceIconTinter(recyclerView, this));
        }
    }

    @Override
    public final void onDestroyView() {
        // Attached, the list draws through the window's observer, which outlives this view.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(iconTinter);
        super.onDestroyView();
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String key) {
        PreferenceManager preferenceManager = getPreferenceManager();
        Intrinsics.checkNotNullExpressionValue(preferenceManager, "getPreferenceManager(...)");
        // This must be set before setPreferencesFromResource, so the inflated preferences read and
        // write "my_pref" rather than the default preferences file.
        preferenceManager.setSharedPreferencesName("my_pref");
        Preference preferenceFindPreference2 = null;
        // A null key inflates the whole preferences file; a non-null one makes the screen with
        // that key the root.
        setPreferencesFromResource(R.xml.preferences, key);
        String string = getString(R.string.DIRECTORY_DOWNLOADS);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // The preference is looked up by a key taken from a string resource; if no preference has
        // that key, this returns null and the summary is left as it is.
        preferenceFindPreference2 = findPreference(string);
        // Show where saved files end up
        if (preferenceFindPreference2 != null) {
            // Only the path text is built; no folder is created. With a public downloads directory
            // of /storage/emulated/0/Download, the summary reads
            // /storage/emulated/0/Download/Status Saver.
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            Intrinsics.checkNotNullExpressionValue(externalStoragePublicDirectory, "getExternalStoragePublicDirectory(...)");
            preferenceFindPreference2.setSummary(new File(externalStoragePublicDirectory, "Status Saver").getAbsolutePath());
        }
    }
}
