/*
 * Checks the main screen: its two tabs and their pages, the bottom navigation and tabs following
 * each other, the account switcher, the receiver's lifetime, the drawer's settings item, the
 * interstitial counter after the media slider, and the Huawei first-run guide. MainActivity keeps
 * pendingAction and interstitialCounter in static fields, which outlive an activity, so @Before
 * resets them. start() keeps the controller so that later steps can drive pause, resume and
 * destroy. It also idles the main looper so posted work lands first.
 */
package com.branetia.whats.deleted.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.gallery.BaseMediaFragment;
import app.gallery.ImagesFragment;
import com.branetia.whats.deleted.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import core.PreferencesStore;
import data.SourceType;
import dialogs.GuideDialog;
import home.PendingAction;
import ads.InterstitialAdHelper;

import java.time.Duration;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

/** Main screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** A page that records what the activity tells it. */
    public static class RecordingPage extends BaseMediaFragment {
        /**
         * Set by onMediaTitleChanged; the switcher test reads it to see which package the activity
         * passed to its pages.
         */
        String selectedPackage;

        @Override
        public void onMediaTitleChanged(String title) {
            selectedPackage = title;
        }
    }

    /**
     * Held so tests can drive further lifecycle steps on the activity start() built.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void reset() {
        // Without this, static state from one test would carry into the next, such as a counter of
        // 1 left by the slider test.
        MainActivity.pendingAction = PendingAction.None;
        MainActivity.interstitialCounter = 0;
    }

    private MainActivity start() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        return controller.get();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static long guides() {
        // Counts every GuideDialog shown so far in this test. Dismissed dialogs stay in
        // ShadowDialog's list, so a closed guide still counts.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GuideDialog).count();
    }

    private static int imageOf(MainActivity a) {
        // Reads the resource id the switcher's drawable was created from, so the icon can be
        // compared with R.drawable ids.
        return org.robolectric.Shadows.shadowOf(((android.widget.ImageButton) a.binding.accountSwitcher).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void opensWithTwoTabsOnTheStatusesPage() {
        MainActivity a = start();
        assertEquals(2, a.binding.tabLayout.getTabCount());
        assertEquals(a.getString(R.string.tab_statuses), a.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(a.getString(R.string.tab_saved), a.binding.tabLayout.getTabAt(1).getText().toString());
        assertEquals(0, a.binding.viewpager2.getCurrentItem());
        // ViewPager2's fragment adapter tags pages "f" plus the item id, which defaults to the
        // position, so f0 and f1 are the first two pages.
        Fragment page = a.getSupportFragmentManager().findFragmentByTag("f0");
        assertTrue(page instanceof ImagesFragment);
        assertEquals(SourceType.STATUSES, ((BaseMediaFragment) page).getFragmentType());
        assertEquals(SourceType.SAVED,
                ((BaseMediaFragment) a.getSupportFragmentManager().findFragmentByTag("f1")).getFragmentType());
        assertEquals(R.drawable.baseline_whatsapp_24, imageOf(a));
        // Not a Huawei/Honor device: no guide.
        assertEquals(0, guides());
    }

    @Test
    public void bottomNavigationAndTabsStayInStep() {
        MainActivity a = start();
        // Picking the saved item must move both the pager and the tab to position 1. Selecting tab
        // 0 must bring the pager, currentPosition and the bottom item back.
        a.binding.bottomNavigationView.setSelectedItemId(R.id.nav_saved);
        idle();
        assertEquals(1, a.binding.viewpager2.getCurrentItem());
        assertEquals(1, a.binding.tabLayout.getSelectedTabPosition());
        a.binding.tabLayout.getTabAt(0).select();
        idle();
        assertEquals(0, a.binding.viewpager2.getCurrentItem());
        assertEquals(0, a.currentPosition);
        assertEquals(R.id.nav_statuses, a.binding.bottomNavigationView.getSelectedItemId());
    }

    @Test
    public void switchAccountFlipsThePackageAndTheIconAndTellsThePages() {
        MainActivity a = start();
        RecordingPage page = new RecordingPage();
        // commitNow attaches the page at once, so it is there to receive the switch.
        a.getSupportFragmentManager().beginTransaction().add(page, "recording").commitNow();

        // Each click flips between com.whatsapp and com.whatsapp.w4b, and the stored choice, the
        // icon and the page's title all follow.
        a.binding.accountSwitcher.performClick();
        assertEquals("com.whatsapp.w4b", PreferencesStore.getInstance().getSelectedPackage());
        assertEquals(R.drawable.baseline_whatsapp_business_24, imageOf(a));
        assertEquals("com.whatsapp.w4b", page.selectedPackage);
        // The choice is stored: a store read afresh sees it.
        assertEquals("com.whatsapp.w4b", new PreferencesStore(a).getSelectedPackage());

        a.binding.accountSwitcher.performClick();
        assertEquals("com.whatsapp", PreferencesStore.getInstance().getSelectedPackage());
        assertEquals(R.drawable.baseline_whatsapp_24, imageOf(a));
        assertEquals("com.whatsapp", page.selectedPackage);
    }

    @Test
    public void aDestroyedScreenLeavesNoFileReceiverBehind() {
        start();
        Intent newFile = new Intent("new_file_added");
        // new_file_added is the action the screen's receiver is registered for on the application.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(newFile));
        // Destroyed, as on a rotation: neither its receiver nor its pages stay.
        controller.pause().stop().destroy();
        assertFalse(shadowOf(RuntimeEnvironment.getApplication()).hasReceiverForIntent(newFile));
    }

    @Test
    public void drawerSettingsItemOpensTheSettingsScreen() {
        MainActivity a = start();
        // Clearing first drops anything queued during startup, so the next started activity is the
        // one the menu item started.
        shadowOf(a).clearNextStartedActivities();
        a.binding.leftDrawer.getMenu().performIdentifierAction(R.id.nav_settings, 0);
        assertEquals(SettingsActivity.class.getName(),
                shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returningFromTheSliderCountsUpToTheRemoteThreshold() {
        // The defaults set the remote threshold to 2, so the second counted return reaches it.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(
                Collections.singletonMap("show_interstitial_ad_after_back_press_count", 2L));
        MainActivity a = start();
        assertTrue(a.interstitialAdHelper != null);
        int[] loads = {0};
        // The replacement helper counts loadAd calls instead of loading. loads is an array so the
        // anonymous class can change it.
        a.interstitialAdHelper = new InterstitialAdHelper(a) {
            @Override
            public void loadAd() {
                loads[0]++;
            }
        };
        // Zeroed again so only loads during the resumes below are counted.
        loads[0] = 0;

        MainActivity.pendingAction = PendingAction.MediaSliderActivity;
        // A pause and resume with pendingAction set counts one return from the slider. Below the
        // threshold of 2 nothing loads, and the action is cleared so a later resume does not count
        // it again.
        controller.pause().resume();
        assertEquals(1, MainActivity.interstitialCounter);
        assertEquals(0, loads[0]);
        assertSame(PendingAction.None, MainActivity.pendingAction);

        // A resume without the slider does not count.
        controller.pause().resume();
        assertEquals(1, MainActivity.interstitialCounter);

        // At the threshold the counter restarts and, with no ad loaded yet, a load starts.
        MainActivity.pendingAction = PendingAction.MediaSliderActivity;
        // This is the second counted return: 2 reaches the threshold, so the counter restarts at 0
        // and one load starts.
        controller.pause().resume();
        assertEquals(0, MainActivity.interstitialCounter);
        assertEquals(1, loads[0]);
    }

    @Test
    public void guideShowsStepByStepOnAHuaweiFirstRunUntilDone() {
        // The manufacturer is set before start, so the activity sees a Huawei device when it
        // decides whether to show the guide.
        ShadowBuild.setManufacturer("HUAWEI");
        MainActivity a = start();
        assertEquals(1, guides());
        Dialog guide = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof GuideDialog).findFirst().get();
        assertTrue(guide.isShowing());
        TextView title = guide.findViewById(R.id.guide_title);
        assertEquals(a.getString(R.string.text_protect_app_title), title.getText().toString());
        guide.findViewById(R.id.guide_next).performClick();
        assertEquals(a.getString(R.string.text_manage_boot_title), title.getText().toString());
        // Four clicks in total leave the guide showing and the fifth closes it, so the guide has
        // five steps.
        for (int i = 0; i < 3; i++) {
            guide.findViewById(R.id.guide_next).performClick();
        }
        assertTrue(guide.isShowing());
        guide.findViewById(R.id.guide_next).performClick();
        assertFalse(guide.isShowing());
        PreferencesStore store = PreferencesStore.getInstance();
        // Closing the last step writes firstRunKey as false, which is what keeps the guide from
        // showing again.
        assertFalse(store.preferences.getBoolean(store.firstRunKey, true));

        // Done once: the next start shows no guide.
        controller.pause().stop().destroy();
        start();
        // The count stays at 1 because it still includes the dismissed guide, so the second start
        // showed no new guide.
        assertEquals(1, guides());
    }
}
