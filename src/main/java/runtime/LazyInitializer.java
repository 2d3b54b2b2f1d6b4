package runtime;

import kotlin.jvm.functions.Function0;

/**
 * lazy.LazyInitializer under the name ImagesFragment uses (util.Helpers.createLazy).
 */
public final class LazyInitializer extends lazy.LazyInitializer {
    public LazyInitializer(Function0<?> initializer) {
        super(initializer);
    }
}
