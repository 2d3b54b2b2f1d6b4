package compat;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** ContextCompat.getDrawable, under the name MediaAdapter2 calls. */
public final class Drawables {

    private Drawables() {
    }

    public static Drawable get(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }
}
