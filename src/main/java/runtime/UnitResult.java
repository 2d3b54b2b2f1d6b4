package runtime;

import kotlin.Unit;

/** Kotlin's Unit value, under the name ToastCoroutine reads it. */
public final class UnitResult {

    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
