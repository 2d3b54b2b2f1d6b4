package util;

import android.view.View;

import lookup.ViewLookup;

/** The view lookup and the lazy owner under the names MediaGridFragment uses. */
public final class Views {

    private Views() {
    }

    public static View findChildView(View root, int id) {
        return ViewLookup.findChildViewById(root, id);
    }

    /** A value made on first use by initializer (the view-model owner of MediaGridFragment). */
    public static lazy.LazyInitializer createLazy(kotlin.jvm.functions.Function0<?> initializer) {
        return new lazy.LazyInitializer(initializer);
    }
}
