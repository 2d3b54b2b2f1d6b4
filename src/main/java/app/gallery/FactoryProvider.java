package app.gallery;

import kotlin.Lazy;

/**
 * ExtrasProducer under the name the statuses page uses (kind 0): it gives the creation extras,
 * not the factory.
 */
public final class FactoryProvider extends ExtrasProducer {

    public FactoryProvider(Lazy owner, int kind) {
        super(owner, kind);
    }
}
