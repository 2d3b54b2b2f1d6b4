package text;

import kotlin.text.StringsKt;

/** Kotlin's String.equals / endsWith / startsWith under the names the callers use. */
public final class StringUtils {

    private StringUtils() {
    }

    /** Two nulls are equal; a null and a non-null are not. */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return StringsKt.endsWith(s, suffix, ignoreCase);
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }
}
