package util;

import android.view.View;

import lookup.ViewLookup;

/**
 * The view lookup and the lazy owner under the names ImagesFragment uses, and Kotlin's
 * Result.throwOnFailure under the name ToastCoroutine calls.
 */
public final class Helpers {

    private Helpers() {
    }

    public static View findViewById(View root, int id) {
        return ViewLookup.findChildViewById(root, id);
    }

    /** A value made on first use by initializer (the view-model owner of ImagesFragment). */
    public static runtime.LazyInitializer createLazy(kotlin.jvm.functions.Function0<?> initializer) {
        return new runtime.LazyInitializer(initializer);
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
