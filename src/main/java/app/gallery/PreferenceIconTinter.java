/*
 * Tints preference icons in the settings list each time the window draws. On each pass it walks
 * the RecyclerView's current child rows, looks for the standard android.R.id.icon view, and gives
 * any PreferenceImageView found a color filter from R.color.iCol. Each tinted view is tagged so
 * later passes skip it. Checking on every draw lets rows that appear after scrolling or rebinding
 * get tinted too.
 */
package app.gallery;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;
import androidx.preference.internal.PreferenceImageView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Iterator;

import com.branetia.whats.deleted.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.view.ViewGroupKt;

public final class PreferenceIconTinter implements ViewTreeObserver.OnDrawListener {
    /**
     * Walked on every draw, so this must be the settings list itself and not a wrapper around it.
     */
    public final RecyclerView recyclerView;
    public final SettingsFragment settingsFragment;

    public PreferenceIconTinter(RecyclerView recyclerView, SettingsFragment settingsFragment) {
        this.recyclerView = recyclerView;
        this.settingsFragment = settingsFragment;
    }

    @Override
    public final void onDraw() {
        int index = SettingsFragment.DEFAULT_INDEX;
        SettingsFragment fragment = this.settingsFragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RecyclerView recyclerView = this.recyclerView;
        Intrinsics.checkNotNull(recyclerView);
        // Only rows attached at this moment are visited; rows scrolled into view later are handled
        // on the draw that follows their layout.
        for (Iterator iterator = ViewGroupKt.getChildren(recyclerView).iterator(); iterator.hasNext();) {
            View view = (View) iterator.next();
            View viewFindViewById = view.findViewById(android.R.id.icon);
            // Rows whose icon view is missing or of another type give null and are skipped.
            PreferenceImageView preferenceImageView = viewFindViewById instanceof PreferenceImageView ? (PreferenceImageView) viewFindViewById : null;
            // Tint each icon only once
            if (preferenceImageView != null && !Intrinsics.areEqual(preferenceImageView.getTag(), "painted")) {
                // SRC_IN keeps the icon's alpha shape and replaces all its colour with the
                // resolved one.
                preferenceImageView.setColorFilter(ContextCompat.getColor(fragment.requireContext(), R.color.iCol), PorterDuff.Mode.SRC_IN);
                preferenceImageView.setTag("painted");
            }
        }
    }
}
