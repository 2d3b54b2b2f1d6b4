package lazy;

import kotlin.jvm.functions.Function0;

/**
 * The lazy value of a view-model owner, made on first use (util.Views.createLazy).
 */
public class LazyInitializer extends LazyHolder {
    public LazyInitializer(Function0<?> initializer) {
        super(initializer);
    }
}
