package validation;

import com.bumptech.glide.util.Preconditions;

/** Glide's Preconditions.checkNotNull, under the name MediaAdapter2 calls (message first). */
public final class Require {

    private Require() {
    }

    public static void notNull(String message, Object value) {
        Preconditions.checkNotNull(value, message);
    }
}
