package core;

import androidx.core.util.Preconditions;

public final class Checks {

    private Checks() {
    }

    /** Throws NullPointerException with message when value is null. */
    public static void checkNotNull(Object value, String message) {
        Preconditions.checkNotNull(value, message);
    }
}
