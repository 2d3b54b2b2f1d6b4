package support;

import kotlin.ResultKt;

/** Kotlin's Result.throwOnFailure, under the name the coroutine bodies call. */
public final class Helpers {

    private Helpers() {
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
