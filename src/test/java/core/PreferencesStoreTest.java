package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.branetia.whats.deleted.application.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferencesStoreTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void theProcessStoreStartsOnTheMessengerAndKeepsAChoiceAcrossInstances() {
        PreferencesStore store = PackageSelector.getInstance();
        assertSame(MyApplication.preferencesStore, store);
        assertEquals("com.whatsapp", store.getSelectedPackage());

        store.setSelectedPackage("com.whatsapp.w4b");
        assertEquals("com.whatsapp.w4b", new PreferencesStore(context).getSelectedPackage());
    }

    @Test
    public void endingTheIntroLeavesTheGuideFlagAlone() {
        PreferencesStore store = PackageSelector.getStore();
        assertNotEquals(store.firstLaunchKey, store.firstRunKey);
        store.preferences.edit().putBoolean(store.firstLaunchKey, false).commit();

        PreferencesStore reread = new PreferencesStore(context);
        assertFalse(reread.preferences.getBoolean(reread.firstLaunchKey, true));
        assertTrue(reread.preferences.getBoolean(reread.firstRunKey, true));
    }
}
