package z0;

import androidx.media3.common.util.Log;

/** media3's Log.d, under the obfuscated name MediaDetailFragment calls. */
public final class n_2 {

    private n_2() {
    }

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }
}
