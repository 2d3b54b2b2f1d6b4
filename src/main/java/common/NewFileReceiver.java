/*
 * Reads the announced item from the broadcast and offers it to each BaseMediaFragment that
 * MainActivity's fragment manager holds at delivery; other fragments are skipped.
 */
package common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.IntentCompat;
import androidx.fragment.app.Fragment;

import com.branetia.whats.deleted.ui.activities.MainActivity;

import app.gallery.BaseMediaFragment;
import data.MediaItem;

/**
 * Hands a file the background watcher announced ("new_file_added", the MediaItem under
 * "file_detail") to MainActivity's pages.
 */
public final class NewFileReceiver extends BroadcastReceiver {
    private final MainActivity activity;

    /**
     * kind is not kept.
     */
    public NewFileReceiver(int kind, MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MediaItem item = IntentCompat.getParcelableExtra(intent, "file_detail", MediaItem.class);
        // An intent without the extra is ignored.
        if (item == null) {
            return;
        }
        // Only fragments present at delivery receive the item; nothing is kept for fragments added
        // later.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseMediaFragment) {
                ((BaseMediaFragment) fragment).onFileDetailReady(item);
            }
        }
    }
}
