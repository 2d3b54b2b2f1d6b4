package lang;

import kotlin.Unit;

/** Kotlin's Unit value, under the name the coroutine bodies read it. */
public final class UnitResult {

    public static final Unit INSTANCE = Unit.INSTANCE;

    private UnitResult() {
    }
}
