package app.gallery;

import C1.A_2;
import C1.s_2;
import C1.w_2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

public final class SettingsFragment extends s_2 {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void N(View view, Bundle savedInstanceState) {
        ViewTreeObserver viewTreeObserver;
        B3.h_2.j("view", view);
        super.N(view, savedInstanceState);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list_container);
        if (recyclerView != null && (viewTreeObserver = recyclerView.getViewTreeObserver()) != null) {
            // The listener is not removed here, so it keeps running on each draw for the life of
            // this view.
            viewTreeObserver.addOnDrawListener(new PreferenceIconTinter(recyclerView, this));
        }
    }

    @Override
    public final void a0(String key) {
        // The file name "my_pref" is set before the screen is inflated, so the preferences bind to
        // that file.
        A_2 preferenceManager = E0;
        B3.h_2.i("getPreferenceManager(...)", preferenceManager);
        preferenceManager.f = "my_pref";
        Preference preferenceFindPreference2 = null;
        preferenceManager.c = null;
        A_2 preferenceManager2 = E0;
        if (preferenceManager2 == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context contextRequireContext = S();
        // e stays true only while the XML is inflated and bound. Pending editor changes are
        // applied before it goes back to false.
        preferenceManager2.e = true;
        w_2 preferenceInflater = new w_2(contextRequireContext, preferenceManager2);
        XmlResourceParser xml = contextRequireContext.getResources().getXml(R.xml.preferences);
        PreferenceGroup inflated;
        try {
            inflated = preferenceInflater.c(xml);
        } finally {
            // The parser is closed even when inflation throws.
            xml.close();
        }
        PreferenceScreen preferenceScreenInflate = (PreferenceScreen) inflated;
        Preference preference = preferenceScreenInflate;
        preference.j(preferenceManager2);
        SharedPreferences.Editor editor = preferenceManager2.d;
        if (editor != null) {
            editor.apply();
        }
        preferenceManager2.e = false;
        // A non-null key selects a nested screen and must name a PreferenceScreen, otherwise an
        // IllegalArgumentException is thrown.
        if (key != null) {
            preference = preferenceScreenInflate.y(key);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(d.h_2.j("Preference object with key ", key, " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen preferenceScreen = (PreferenceScreen) preference;
        A_2 preferenceManager3 = E0;
        PreferenceGroup preferenceScreen2 = preferenceManager3.g;
        // Setting the same screen again does nothing. Otherwise the old screen gets m() before it
        // is replaced.
        if (preferenceScreen != preferenceScreen2) {
            if (preferenceScreen2 != null) {
                preferenceScreen2.m();
            }
            preferenceManager3.g = preferenceScreen;
            if (preferenceScreen != null) {
                G0 = true;
                if (H0) {
                    Handler handler = J0;
                    // Message 1 is posted only if one is not already queued, so several screen
                    // changes cause one pending update.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }
        String string = q(R.string.DIRECTORY_DOWNLOADS);
        B3.h_2.i("getString(...)", string);
        A_2 preferenceManager4 = E0;
        if (preferenceManager4 != null) {
            PreferenceGroup currentScreen = preferenceManager4.g;
            if (currentScreen != null) {
                preferenceFindPreference2 = currentScreen.y(string);
            }
        }
        // Show where saved files end up
        if (preferenceFindPreference2 != null) {
            // The summary is only text: the public Downloads directory plus a fixed subfolder.
            // Nothing is created on disk here.
            File externalStoragePublicDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
            B3.h_2.i("getExternalStoragePublicDirectory(...)", externalStoragePublicDirectory);
            preferenceFindPreference2.u(new File(externalStoragePublicDirectory, "Status Saver").getAbsolutePath());
        }
    }
}
