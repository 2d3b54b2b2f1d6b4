package o1;

import android.view.View;

import lookup.ViewLookup;

/** The view lookup under the short name its callers use. */
public final class l_2 {

    private l_2() {
    }

    public static View n(View root, int id) {
        return ViewLookup.findChildViewById(root, id);
    }
}
