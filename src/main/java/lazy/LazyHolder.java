package lazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy() (made on first use, synchronized, so the initializer runs once) under the name
 * the app's fields use.
 */
public class LazyHolder implements Lazy<Object> {
    private final Lazy<?> lazy;

    public LazyHolder(Function0<?> initializer) {
        this.lazy = LazyKt.lazy(initializer);
    }

    @Override
    public Object getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
