package lazy;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use by its initializer and kept; the first use is synchronized, so the
 * initializer runs once (what Kotlin's lazy() returns, under the name the app's fields use).
 */
public class LazyHolder implements Lazy<Object> {
    private static final Object UNSET = new Object();

    private Function0<?> initializer;
    private volatile Object value = UNSET;

    public LazyHolder(Function0<?> initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        if (value == UNSET) {
            synchronized (this) {
                if (value == UNSET) {
                    value = initializer.invoke();
                    initializer = null;
                }
            }
        }
        return value;
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }
}
