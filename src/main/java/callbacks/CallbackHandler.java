/*
 * Applies a newly published status list to one of two grid fragments, picked by the kind given at
 * construction, and any kind other than 3 takes the MediaGridFragment branch. Both branches run
 * the same steps in the same order: end loading, copy the list into the adapter and redraw, set
 * the placeholder, stop the spinner.
 */
package callbacks;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.gallery.BaseMediaFragment;
import app.gallery.ImagesFragment;
import app.gallery.MediaGridFragment;
import app.ui.media.MediaAdapter;
import app.ui.media.StatusAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Receives each list the view model publishes: kind 3 for ImagesFragment, 4 for MediaGridFragment.
 * The loader is hidden, the adapter gets the new items, the empty-list placeholder shows only for an
 * empty list and the swipe spinner stops.
 */
public final class CallbackHandler implements Function1<Object, Unit> {
    public final int kind;
    public final BaseMediaFragment fragment;

    public CallbackHandler(int kind, BaseMediaFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(Object value) {
        // The value must be a List, or the cast throws ClassCastException; a null value throws on
        // isEmpty.
        List list = (List) value;
        // Worked out once for both branches: zero items gives VISIBLE, three items give GONE.
        int placeholder = list.isEmpty() ? View.VISIBLE : View.GONE;
        // The fragment passed must match the kind, or the cast in either branch throws.
        if (this.kind == 3) {
            ImagesFragment imagesFragment = (ImagesFragment) this.fragment;
            imagesFragment.setLoading(false);
            StatusAdapter adapter = imagesFragment.imageAdapter;
            // The adapter gets its own list, so items later added to or removed from the published
            // list don't change it; notifyDataSetChanged then rebinds every row.
            adapter.items = new ArrayList(list);
            adapter.notifyDataSetChanged();
            imagesFragment.binding.imgPlaceHolder.setVisibility(placeholder);
            imagesFragment.binding.swipeRefresh.setRefreshing(false);
        } else {
            MediaGridFragment mediaGridFragment = (MediaGridFragment) this.fragment;
            mediaGridFragment.setLoading(false);
            MediaAdapter adapter = mediaGridFragment.imageAdapter;
            adapter.items = new ArrayList(list);
            adapter.notifyDataSetChanged();
            ((View) mediaGridFragment.binding.imgPlaceHolder).setVisibility(placeholder);
            ((SwipeRefreshLayout) mediaGridFragment.binding.swipeRefreshLayout).setRefreshing(false);
        }
        return Unit.INSTANCE;
    }
}
