package intrinsics;

/**
 * checks.NullChecks (Kotlin's null checks, name first) under the name the saved page imports.
 */
public final class NullChecks {

    private NullChecks() {
    }

    public static void checkParameter(String name, Object value) {
        checks.NullChecks.checkParameter(name, value);
    }

    public static void checkExpression(String expression, Object value) {
        checks.NullChecks.checkExpression(expression, value);
    }

    public static void fail(String name) {
        checks.NullChecks.fail(name);
    }
}
