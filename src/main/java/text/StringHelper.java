package text;

/** StringUtils.equals under the name MainActivity calls it by. */
public final class StringHelper {

    private StringHelper() {
    }

    public static boolean matches(String a, String b, boolean ignoreCase) {
        return StringUtils.equals(a, b, ignoreCase);
    }
}
