/*
 * Robolectric tests for the background watcher, in which FileObserverService creates a
 * FileObserverManager whose FolderObservers each watch one media folder of the selected messenger
 * package. The tests feed observer events by hand. They then check that finished files are copied
 * to the public Downloads "Status Saver" folder and announced once through BroadcastRegistry as
 * "new_file_added" intents carrying a MediaItem. They also cover the foreground notification,
 * re-watching after a package switch, the start commands and cleanup on destroy.
 */
package core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.FileObserver;
import android.os.Looper;

import broadcast.BroadcastRegistry;
import broadcast.ReceiverRecord;
import com.branetia.whats.deleted.services.FileObserverService;
import data.MediaItem;
import data.MediaType;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The background watcher (FileObserverService with FileObserverManager). */
@RunWith(RobolectricTestRunner.class)
public class FileObserverManagerTest {

    /**
     * Robolectric's application, shared by the registry, the system services and the shadows used
     * below.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void serviceRunsInForegroundCopiesAndAnnouncesNewFiles() throws Exception {
        // Registered before the service exists, so the first event's announcement is caught.
        List<Intent> announced = listen();
        FileObserverService service = Robolectric.buildService(FileObserverService.class).create().get();

        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("my_channel_id", notification.getChannelId());
        assertNotNull(app.getSystemService(NotificationManager.class).getNotificationChannel("my_channel_id"));
        // Checked as a bit mask, because other flags may be set as well.
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);

        FileObserverManager.FolderObserver images = observer(service.observerManager, "WhatsApp Images");
        assertEquals(new File(Environment.getExternalStorageDirectory(),
                "Android/media/com.whatsapp/WhatsApp/Media/WhatsApp Images"), images.folder);
        // The observer only names the folder, so the test creates it, writes the files itself and
        // reports the writes by calling onEvent directly.
        images.folder.mkdirs();
        byte[] bytes = {1, 2, 3};
        Files.write(new File(images.folder, "IMG-1-WA0001.jpg").toPath(), bytes);
        Files.write(new File(images.folder, ".nomedia").toPath(), new byte[0]);

        // The hidden marker file must be skipped, with no copy and no announcement.
        images.onEvent(FileObserver.CLOSE_WRITE, ".nomedia");
        images.onEvent(FileObserver.CLOSE_WRITE, "IMG-1-WA0001.jpg");
        // Written again (the messenger reopens the file): already copied, not announced again.
        images.onEvent(FileObserver.CLOSE_WRITE, "IMG-1-WA0001.jpg");
        // Delivery is awaited by draining the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Saver");
        File copy = new File(saved, "IMG-1-WA0001.jpg");
        assertArrayEquals(bytes, Files.readAllBytes(copy.toPath()));
        assertFalse(new File(saved, ".nomedia").exists());
        // Three events go in and one announcement comes out, because the marker is ignored and the
        // repeated write is not announced twice.
        assertEquals(1, announced.size());
        MediaItem item = announced.get(0).getParcelableExtra("file_detail");
        // The announced item points at the copy, not at the watched original.
        assertEquals(Uri.fromFile(copy), item.uri);
        assertEquals(MediaType.IMAGE, item.type);
    }

    @Test
    public void switchingThePackageWatchesItsFolders() {
        FileObserverService service = Robolectric.buildService(FileObserverService.class).create().get();
        FileObserverManager manager = service.observerManager;
        FileObserverManager.FolderObserver before = observer(manager, "WhatsApp Video");

        // Changing the selected package in the preferences must reach the running manager without
        // restarting the service.
        PreferencesStore.getInstance().setSelectedPackage("com.whatsapp.w4b");

        assertFalse(manager.observers.contains(before));
        // Four observers remain after the switch, among them one for the new package's video
        // folder.
        assertEquals(4, manager.observers.size());
        assertEquals(new File(Environment.getExternalStorageDirectory(),
                        "Android/media/com.whatsapp.w4b/WhatsApp Business/Media/WhatsApp Business Video"),
                observer(manager, "WhatsApp Business Video").folder);
    }

    @Test
    public void onlyTheStopActionStopsTheService() {
        ServiceController<FileObserverService> controller = Robolectric.buildService(FileObserverService.class).create();
        FileObserverService service = controller.get();

        // A null intent is accepted and the call returns 1.
        assertEquals(1, service.onStartCommand(null, 0, 1));
        service.onStartCommand(new Intent("other"), 0, 2);
        assertFalse(shadowOf(service).isStoppedBySelf());
        // Only the "stop" action makes the service stop itself; "other" leaves it running.
        service.onStartCommand(new Intent("stop"), 0, 3);
        assertTrue(shadowOf(service).isStoppedBySelf());

        FileObserverManager manager = service.observerManager;
        Intent mounted = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard"));
        // While the service lives, a receiver for media-mounted broadcasts is registered;
        // destroying the service must empty the observer list and remove that receiver.
        assertTrue(shadowOf(app).hasReceiverForIntent(mounted));
        controller.destroy();
        assertTrue(manager.observers.isEmpty());
        assertFalse(shadowOf(app).hasReceiverForIntent(mounted));
    }

    private static FileObserverManager.FolderObserver observer(FileObserverManager manager, String name) {
        for (FileObserverManager.FolderObserver observer : manager.observers) {
            // Matches only on the folder's last path component, so if two watched folders share a
            // name the first is returned.
            if (observer.folder.getName().equals(name)) {
                return observer;
            }
        }
        // Reaching this point means the folder is not watched, which fails the test.
        throw new AssertionError("not watched: " + name);
    }

    /** Registers in the registry as MainActivity does, and collects what reaches the receiver. */
    private List<Intent> listen() {
        List<Intent> received = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                received.add(intent);
            }
        };
        BroadcastRegistry registry = BroadcastRegistry.getInstance(app);
        ReceiverRecord record = new ReceiverRecord(receiver, new IntentFilter("new_file_added"));
        // Both the per-receiver and the per-action lists are filled while the registry's receivers
        // lock is held, so the record enters the two maps together.
        synchronized (registry.receivers) {
            registry.receivers.put(receiver, new ArrayList<>(List.of(record)));
            // computeIfAbsent keeps any records already listed for the action and appends this
            // one.
            registry.actions.computeIfAbsent("new_file_added", action -> new ArrayList<>()).add(record);
        }
        return received;
    }
}
