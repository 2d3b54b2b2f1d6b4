/*
 * Checks that BootCompleteReceiver starts FileObserverService for a boot-completed broadcast and
 * starts nothing for another action.
 */
package com.branetia.whats.deleted.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.branetia.whats.deleted.services.FileObserverService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BootCompleteReceiverTest {

    @Test
    public void onlyBootCompletedStartsTheWatcher() {
        Application app = RuntimeEnvironment.getApplication();

        // The package-replaced broadcast goes first, so the empty started-service queue shows that
        // the receiver filters by action and that the later service is not left over from this
        // call.
        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertNull(shadowOf(app).getNextStartedService());

        new BootCompleteReceiver().onReceive(app, new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertEquals(FileObserverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }
}
