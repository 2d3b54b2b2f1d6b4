package screen;

import android.util.DisplayMetrics;

/**
 * util.ColumnCounter's screen metrics, under the name MediaAdapter2 imports.
 */
public final class ColumnCounter {

    private ColumnCounter() {
    }

    public static DisplayMetrics getDisplayMetrics() {
        return util.ColumnCounter.getDisplayMetrics();
    }
}
