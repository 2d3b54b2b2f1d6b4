package B3;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null checks (kotlin.jvm.internal.Intrinsics) under the short names the callers use, with
 * the name first and the value second as they pass them.
 */
public final class h_2 {

    private h_2() {
    }

    /** Parameter check. */
    public static void j(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    /** Expression-value check. */
    public static void i(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void g(Object value) {
        Intrinsics.checkNotNull(value);
    }

    /** Throws UninitializedPropertyAccessException for the lateinit property name. */
    public static void F(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean b(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
