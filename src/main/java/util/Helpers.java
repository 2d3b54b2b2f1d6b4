package util;

/**
 * The lazy owner under the name ImagesFragment uses.
 */
public final class Helpers {

    private Helpers() {
    }

    /** A value made on first use by initializer (the view-model owner of ImagesFragment). */
    public static runtime.LazyInitializer createLazy(kotlin.jvm.functions.Function0<?> initializer) {
        return new runtime.LazyInitializer(initializer);
    }
}
