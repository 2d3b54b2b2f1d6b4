package core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.FileObserver;

import androidx.core.content.ContextCompat;

import broadcast.BroadcastRegistry;
import data.MediaItem;
import media.MediaFileFactory;
import util.MediaUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Watches the selected messenger's media folders (FileObserverService keeps it running). Each new
 * file is copied into the app's folder, Downloads/Status Saver, so it stays when the messenger
 * deletes it, and is announced as "new_file_added" with the copy's MediaItem under "file_detail"
 * through BroadcastRegistry. The folders follow the selected package, and are watched again after
 * the storage is mounted again.
 */
public final class FileObserverManager {

    /** Folders below the messenger's Media folder, after its name: "WhatsApp Images", ... */
    private static final String[] MEDIA_FOLDERS = {"Images", "Video", "Audio", "Documents"};

    /** A file is copied once it is written completely or moved in whole. */
    private static final int EVENTS = FileObserver.CLOSE_WRITE | FileObserver.MOVED_TO;

    public final Context context;

    public final BroadcastReceiver receiver;

    public final SharedPreferences preferences;

    public final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener;

    final List<FolderObserver> observers = new ArrayList<>();

    /** The package whose folders are watched, null while nothing is. */
    private String watchedPackage;

    public FileObserverManager(Context context) {
        this.context = context;
        this.preferences = PreferencesStore.getInstance().preferences;
        this.preferenceListener = (sharedPreferences, key) -> {
            if (!PreferencesStore.getInstance().getSelectedPackage().equals(watchedPackage)) {
                restartWatching();
            }
        };
        preferences.registerOnSharedPreferenceChangeListener(preferenceListener);
        // Watches end when the storage goes away; they are set up again once it is back.
        this.receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context receiverContext, Intent intent) {
                restartWatching();
            }
        };
        IntentFilter mounted = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        mounted.addDataScheme("file");
        ContextCompat.registerReceiver(context, receiver, mounted, ContextCompat.RECEIVER_NOT_EXPORTED);
        startWatching();
    }

    private void restartWatching() {
        stopWatching();
        clearCache();
        startWatching();
    }

    private void startWatching() {
        String pkg = PreferencesStore.getInstance().getSelectedPackage();
        String appFolder = "com.whatsapp.w4b".equals(pkg) ? "WhatsApp Business" : "WhatsApp";
        File external = Environment.getExternalStorageDirectory();
        // From API 30 the messenger keeps its media under Android/media/<package>.
        File media = Build.VERSION.SDK_INT >= 30
                ? new File(external, "Android/media/" + pkg + "/" + appFolder + "/Media")
                : new File(external, appFolder + "/Media");
        for (String name : MEDIA_FOLDERS) {
            FolderObserver observer = new FolderObserver(new File(media, appFolder + " " + name));
            observer.startWatching();
            observers.add(observer);
        }
        watchedPackage = pkg;
    }

    public void stopWatching() {
        for (FolderObserver observer : observers) {
            observer.stopWatching();
        }
    }

    /** Forgets the stopped observers and the package they watched. */
    public void clearCache() {
        observers.clear();
        watchedPackage = null;
    }

    /** Runs on the observer's thread: the copy is made there, the announcement reaches the main thread. */
    void onNewFile(File file) {
        if (file.getName().equalsIgnoreCase(".nomedia")) {
            return;
        }
        MediaItem item = MediaFileFactory.fromFile(context, file);
        // saveFile is false when the copy is already there (a file written twice) or failed.
        if (item == null || !MediaUtils.saveFile(context, item)) {
            return;
        }
        MediaItem copyItem = MediaFileFactory.fromFile(context, MediaUtils.savedFile(item));
        BroadcastRegistry.getInstance(context).sendBroadcast(new Intent("new_file_added").putExtra("file_detail", copyItem));
    }

    final class FolderObserver extends FileObserver {

        final File folder;

        @SuppressWarnings("deprecation")
        FolderObserver(File folder) {
            super(folder.getPath(), EVENTS);
            this.folder = folder;
        }

        @Override
        public void onEvent(int event, String path) {
            if (path != null) {
                onNewFile(new File(folder, path));
            }
        }
    }
}
