package media;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer of a list LiveData that hands every value to a callback: kind 0 for MediaSliderActivity,
 * 1 for ImagesFragment, 2 for MediaGridFragment. The kind changes nothing.
 */
public final class ListObserver implements Observer {
    public final int kind;
    public final Function1 callback;

    public ListObserver(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void onChanged(Object value) {
        this.callback.invoke(value);
    }
}
