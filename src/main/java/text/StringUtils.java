package text;

public final class StringUtils {

    private StringUtils() {
    }

    /** Two nulls are equal; a null and a non-null are not. */
    public static boolean equals(String a, String b, boolean ignoreCase) {
        if (a == null) {
            return b == null;
        }
        return ignoreCase ? a.equalsIgnoreCase(b) : a.equals(b);
    }

    public static boolean endsWith(String s, String suffix, boolean ignoreCase) {
        return s.regionMatches(ignoreCase, s.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean startsWith(String s, String prefix) {
        return s.startsWith(prefix);
    }
}
