package runtime;

/**
 * checks.NullChecks under the name MainActivity imports.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkNotNullParameter(String name, Object value) {
        checks.NullChecks.checkNotNullParameter(name, value);
    }

    public static void checkNotNullValue(String expression, Object value) {
        checks.NullChecks.checkNotNullValue(expression, value);
    }

    public static void throwUninitialized(String name) {
        checks.NullChecks.throwUninitialized(name);
    }

    public static boolean areEqual(Object a, Object b) {
        return checks.NullChecks.areEqual(a, b);
    }
}
