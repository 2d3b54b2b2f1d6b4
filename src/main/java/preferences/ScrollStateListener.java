package preferences;

import kotlin.jvm.functions.Function0;

import producers.OwnerProducer;

/**
 * producers.OwnerProducer (initializer of a fragment's view-model owner lazy) under the name the
 * statuses page imports; it has nothing to do with scrolling.
 */
public final class ScrollStateListener implements Function0<Object> {
    public final OwnerProducer producer;

    public ScrollStateListener(Function0 ownerProducer, int kind) {
        this.producer = new OwnerProducer(ownerProducer, kind);
    }

    @Override
    public final Object invoke() {
        return this.producer.invoke();
    }
}
