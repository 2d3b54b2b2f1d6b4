package producers;

import kotlin.jvm.functions.Function0;

/**
 * Initializer of a fragment's view-model owner lazy (fragment-ktx's `lazy(NONE) { ownerProducer() }`):
 * kind 1 for ImagesFragment, 2 for MediaGridFragment. Both call the owner producer.
 */
public final class OwnerProducer implements Function0<Object> {
    public final Function0 ownerProducer;
    public final int kind;

    public OwnerProducer(Function0 ownerProducer, int kind) {
        this.ownerProducer = ownerProducer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.ownerProducer.invoke();
    }
}
