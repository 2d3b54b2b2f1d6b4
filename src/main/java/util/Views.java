package util;

import android.view.View;

import lookup.ViewLookup;

/** The view lookup under the name MediaGridFragment uses. */
public final class Views {

    private Views() {
    }

    public static View findChildView(View root, int id) {
        return ViewLookup.findChildViewById(root, id);
    }
}
