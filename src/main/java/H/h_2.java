package H;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * ContextCompat under the obfuscated name the app uses: a = checkSelfPermission; the field a is
 * the lock object its inlined getDrawable blocks read.
 */
public final class h_2 {

    public static final Object a = new Object();

    private h_2() {
    }

    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }
}
