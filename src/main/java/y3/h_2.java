package y3;

import kotlin.jvm.functions.Function0;

import lazy.LazyHolder;

/**
 * lazy.LazyHolder under the name the intro, the slider and the analytics parameters use.
 */
public final class h_2 extends LazyHolder {
    public h_2(Function0<?> initializer) {
        super(initializer);
    }
}
