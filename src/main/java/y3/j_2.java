package y3;

import kotlin.Unit;

/** Kotlin's Unit value, under the obfuscated name InsertItemContinuation reads. */
public final class j_2 {

    public static final Unit a = Unit.INSTANCE;

    private j_2() {
    }
}
