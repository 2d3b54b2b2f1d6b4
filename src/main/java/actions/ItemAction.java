package actions;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import app.gallery.BaseMediaFragment;
import app.gallery.ImagesFragment;

import com.branetia.whats.deleted.R;

import data.MediaItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Result of saving one status from its cell's save icon (kind 1): a toast tells whether the status
 * was saved, and after a save the saved page (type title "Videos") loads its list again.
 */
public final class ItemAction implements Function1<Boolean, Unit> {
    public final ImagesFragment fragment;
    public final int kind;
    public final MediaItem item;

    public ItemAction(ImagesFragment fragment, int kind, MediaItem item) {
        this.fragment = fragment;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final Unit invoke(Boolean saved) {
        if (!this.fragment.isAdded()) {
            return Unit.INSTANCE;
        }
        Toast.makeText(this.fragment.requireContext(), saved ? R.string.toast_saved : R.string.toast_save_failed, Toast.LENGTH_SHORT).show();
        if (saved) {
            for (Fragment page : this.fragment.getParentFragmentManager().getFragments()) {
                if (page instanceof BaseMediaFragment && "Videos".equals(((BaseMediaFragment) page).getFragmentType().title)) {
                    ((BaseMediaFragment) page).onMediaDeleted();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
