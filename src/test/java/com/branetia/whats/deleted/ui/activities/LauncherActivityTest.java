/*
 * Exercises LauncherActivity's routing and the IntroActivity it opens. Each start builds the
 * launcher, asserts that it finishes itself, and returns the next activity it started. The route
 * depends on the first-launch flag, on the stored tree URI and on the all-files access app-op. A
 * fresh install gets the two-page intro, a user past the intro without full access gets a
 * permissions-only intro, and a full setup goes to MainActivity. The update_app and rate_app
 * extras open the store page.
 */
package com.branetia.whats.deleted.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;

import core.PreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import permissions.PermissionsFragment;
import permissions.WelcomeFragment;

/** Start routing and the intro. */
@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Only create() runs, since the launcher is expected to finish there. getNextStartedActivity
     * takes the intent off the app's queue, so each call sees only what this start queued.
     */
    private Intent start(Intent intent) {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).create().get();
        assertTrue(launcher.isFinishing());
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent start() {
        return start(new Intent(app, LauncherActivity.class));
    }

    /**
     * setup() takes the intro to resumed, and idling lets the pager attach its first page before
     * the tests check isResumed.
     */
    private static IntroActivity intro(Intent intent) {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return intro;
    }

    /** What the permissions page stores once the statuses folder tree is picked. */
    private static void storeTreeUri() {
        PreferencesStore store = PreferencesStore.getInstance();
        // The tree is primary:Android/media on the external storage documents authority, the same
        // value StatusTree.install stores.
        String tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                "primary:Android/media").toString();
        store.preferences.edit().putString(store.treeUriKey, tree).commit();
    }

    @Test
    public void freshInstallShowsBothIntroPagesWhoseEndOpensMainAndNextStartGoesStraightToMain() {
        Intent first = start();
        assertEquals(IntroActivity.class.getName(), first.getComponent().getClassName());
        // The default is true, so a missing extra fails here too: a fresh install must not get the
        // permissions-only intro.
        assertFalse(first.getBooleanExtra("ask_only_permissions", true));

        IntroActivity intro = intro(first);
        assertEquals(2, intro.adapter.fragments.size());
        assertTrue(intro.adapter.fragments.get(0) instanceof WelcomeFragment);
        assertTrue(intro.adapter.fragments.get(1) instanceof PermissionsFragment);
        // The pager starts on page 0, the welcome page, and that page is the one resumed.
        assertEquals(0, ((ViewPager2) intro.binding.fourthChild).getCurrentItem());
        assertTrue(intro.adapter.fragments.get(0).isResumed());

        View next = (View) intro.binding.firstChild;
        next.performClick();
        assertEquals(1, ((ViewPager2) intro.binding.fourthChild).getCurrentItem());
        // All-files access is held; with the folder picked, Next on the last page ends the intro.
        storeTreeUri();
        next.performClick();
        assertTrue(intro.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Ending the intro leaves the Huawei guide's flag alone.
        PreferencesStore store = PreferencesStore.getInstance();
        assertTrue(store.preferences.getBoolean(store.firstRunKey, true));

        // A second launcher start now routes straight to MainActivity, so ending the intro stored
        // what the launcher checks.
        assertEquals(MainActivity.class.getName(), start().getComponent().getClassName());
    }

    @Test
    public void nextOnThePermissionsPageWithoutAccessStaysInTheIntro() {
        IntroActivity intro = intro(start());
        View next = (View) intro.binding.firstChild;
        // The first click moves to the permissions page. The second is refused because no tree is
        // stored, so the pager stays on page 1 and nothing starts.
        next.performClick();
        next.performClick();
        assertEquals(1, ((ViewPager2) intro.binding.fourthChild).getCurrentItem());
        assertFalse(intro.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        PreferencesStore store = PreferencesStore.getInstance();
        // The first-launch flag stays unwritten while the intro has not ended.
        assertFalse(store.preferences.contains(store.firstLaunchKey));
    }

    @Test
    public void withoutStorageAccessOnlyThePermissionsPageShows() {
        PreferencesStore store = PreferencesStore.getInstance();
        // Writing the flag false marks the intro as done, as the intro writes it, so the launcher
        // skips the welcome page.
        store.preferences.edit().putBoolean(store.firstLaunchKey, false).commit();

        // All-files access is held, but no statuses folder tree was picked yet.
        Intent next = start();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("ask_only_permissions", false));
        IntroActivity intro = intro(next);
        assertEquals(1, intro.adapter.fragments.size());
        assertTrue(intro.adapter.fragments.get(0) instanceof PermissionsFragment);

        // A picked tree without all-files access is not enough either.
        storeTreeUri();
        // MODE_IGNORED withdraws all-files access. With the tree now stored, the launcher must
        // still ask for permissions.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), AppOpsManager.MODE_IGNORED);
        assertTrue(start().getBooleanExtra("ask_only_permissions", false));
    }

    @Test
    public void storeExtrasOpenTheStorePage() {
        for (String extra : new String[] {"update_app", "rate_app"}) {
            // The value "1" shows that the key alone routes to the store.
            Intent store = start(new Intent(app, LauncherActivity.class).putExtra(extra, "1"));
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
        }
    }
}
