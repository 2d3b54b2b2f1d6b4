package app.gallery;

import kotlin.Lazy;

/**
 * StoreProducer under the name the statuses page uses (kind 0).
 */
public final class StoreOwnerProvider extends StoreProducer {

    public StoreOwnerProvider(Lazy owner, int kind) {
        super(owner, kind);
    }
}
