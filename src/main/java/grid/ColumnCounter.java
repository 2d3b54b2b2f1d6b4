package grid;

/**
 * util.ColumnCounter's grid span, under the name the statuses page imports.
 */
public final class ColumnCounter {

    private ColumnCounter() {
    }

    public static int getSpanCount() {
        return util.ColumnCounter.getSpanCount();
    }
}
