package screens;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

import com.branetia.whats.deleted.R;
import com.branetia.whats.deleted.ui.activities.MediaSliderActivity;

import data.SourceType;

/**
 * The slider's menu. Its items act on one page's item, so the current MediaDetailFragment's
 * DetailMenuProvider handles them; this provider only builds the menu. Statuses (ordinal 0) can be
 * saved, the app's saved files (ordinal 1) deleted.
 */
public final class SliderMenuProvider implements MenuProvider {
    private final MediaSliderActivity activity;
    private final SourceType type;

    public SliderMenuProvider(MediaSliderActivity activity, SourceType type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.menu_media_slider, menu);
        activity.menu = menu;
        menu.findItem(R.id.menu_save).setVisible(type.ordinal() == 0);
        menu.findItem(R.id.menu_delete).setVisible(type.ordinal() == 1);
    }

    @Override
    public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
        return false;
    }
}
