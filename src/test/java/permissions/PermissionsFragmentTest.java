/*
 * Robolectric test of the permissions page as IntroActivity shows it when started with
 * "ask_only_permissions". Each button launches a request for a result, and the test answers
 * through ShadowActivity after setting the battery and all-files states on the system shadows. A
 * granted button must read as granted and be disabled. Storage counts as held only after all-files
 * access is allowed and a folder tree is stored, and once both permissions are held the intro
 * finishes into MainActivity.
 */
package permissions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.DocumentsContract;
import android.provider.Settings;
import android.widget.Button;

import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.ui.activities.MainActivity;
import com.branetia.whats.deleted.ui.activities.introActivity.IntroActivity;

import core.PreferencesStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import databinding.PermissionsBinding;

/** The permissions page, as the intro shows it when only permissions are asked for. */
@RunWith(RobolectricTestRunner.class)
public class PermissionsFragmentTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void setAllFilesAccess(int mode) {
        // Sets the all-files app op for this app's own uid and package, which the storage step
        // checks.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                app.getApplicationInfo().uid, app.getPackageName(), mode);
    }

    private static void assertShows(Button button, boolean granted) {
        // A granted button shows button_granted and is disabled; otherwise it shows button_enable
        // and stays clickable.
        String text = button.getContext().getString(granted ? R.string.button_granted : R.string.button_enable);
        assertEquals(text, button.getText().toString());
        assertEquals(!granted, button.isEnabled());
    }

    /** Clicks button and gives back the request it launched. */
    private static Intent click(ShadowActivity shadow, Button button) {
        button.performClick();
        // Throws a NullPointerException, failing the test, if the click launched nothing.
        return shadow.getNextStartedActivityForResult().intent;
    }

    private static void answer(ShadowActivity shadow, Intent request, int resultCode, Intent data) {
        shadow.receiveResult(request, resultCode, data);
        // Result callbacks run on the main looper, so it is idled before the buttons are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void buttonsFollowThePermissionStateAndLaunchTheirRequests() {
        Intent start = new Intent(app, IntroActivity.class).putExtra("ask_only_permissions", true);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, start).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadow = shadowOf(intro);
        // When only permissions are asked for, the first fragment in the intro's adapter is the
        // permissions page.
        PermissionsBinding binding = ((PermissionsFragment) intro.adapter.fragments.get(0)).getBinding();
        assertShows(binding.batteryButton, false);
        assertShows(binding.storageButton, false);

        // Battery: the exemption request for this package; granted once the system says so.
        Intent battery = click(shadow, binding.batteryButton);
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, battery.getAction());
        assertEquals("package:" + app.getPackageName(), battery.getDataString());
        // The exemption is set on the power manager shadow before the result is delivered, so the
        // page sees it when the result comes back.
        shadowOf(app.getSystemService(PowerManager.class)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        answer(shadow, battery, Activity.RESULT_OK, null);
        assertShows(binding.batteryButton, true);
        assertShows(binding.storageButton, false);

        // Storage, back from the settings screen without all-files access: nothing more is asked.
        setAllFilesAccess(AppOpsManager.MODE_IGNORED);
        Intent settings = click(shadow, binding.storageButton);
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, settings.getAction());
        answer(shadow, settings, Activity.RESULT_CANCELED, null);
        // Without all-files access, a cancelled settings screen starts nothing further.
        assertNull(shadow.peekNextStartedActivityForResult());
        assertShows(binding.storageButton, false);

        // With all-files access the folder pick follows; storage counts only once its tree is stored.
        setAllFilesAccess(AppOpsManager.MODE_ALLOWED);
        // The settings result is cancelled again, but all-files access is now allowed, so the
        // folder picker is launched next.
        answer(shadow, click(shadow, binding.storageButton), Activity.RESULT_CANCELED, null);
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, pick.getAction());
        // Access alone does not count, and the button waits for a picked tree.
        assertShows(binding.storageButton, false);
        assertFalse(intro.isFinishing());
        Uri tree = DocumentsContract.buildTreeDocumentUri("com.android.externalstorage.documents",
                "primary:Android/media");
        answer(shadow, pick, Activity.RESULT_OK, new Intent().setData(tree));

        PreferencesStore store = PreferencesStore.getInstance();
        // The picked tree Uri is stored as a string under the store's tree key.
        assertEquals(tree.toString(), store.preferences.getString(store.treeUriKey, null));
        assertShows(binding.storageButton, true);
        // Both held on the last page: the intro ends in the main screen.
        assertTrue(intro.isFinishing());
        assertEquals(MainActivity.class.getName(),
                shadow.getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
