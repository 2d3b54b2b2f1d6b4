package metrics;

/**
 * util.ColumnCounter's grid span, under the name the saved page imports.
 */
public final class ColumnCounter {

    private ColumnCounter() {
    }

    public static int columnCount() {
        return util.ColumnCounter.columnCount();
    }
}
