package util;

import android.view.View;

import lookup.ViewLookup;

/** The view lookup under the name ImagesFragment uses. */
public final class Helpers {

    private Helpers() {
    }

    public static View findViewById(View root, int id) {
        return ViewLookup.findChildViewById(root, id);
    }
}
