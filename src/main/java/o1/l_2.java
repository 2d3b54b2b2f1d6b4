package o1;

import android.view.View;

import lookup.ViewLookup;

/**
 * The view lookup under the short name its callers use; d = Glide's Preconditions.checkNotNull
 * (message first), a0 = Kotlin's Result.throwOnFailure.
 */
public final class l_2 {

    private l_2() {
    }

    public static View n(View root, int id) {
        return ViewLookup.findChildViewById(root, id);
    }

    public static void d(String message, Object value) {
        com.bumptech.glide.util.Preconditions.checkNotNull(value, message);
    }

    public static void a0(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
