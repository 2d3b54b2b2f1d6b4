package runtime;

import kotlin.jvm.functions.Function0;

/**
 * lazy.LazyHolder under the name ImagesFragment uses.
 */
public final class LazyHolder extends lazy.LazyHolder {
    public LazyHolder(Function0<?> initializer) {
        super(initializer);
    }
}
