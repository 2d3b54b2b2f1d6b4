package app.gallery;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Store producer of a fragment's view-model lazy: the store of the owner the owner lazy gives.
 * Kind 0 for ImagesFragment, 1 for MediaGridFragment; both do the same.
 */
public class StoreProducer implements Function0<ViewModelStore> {
    public final Lazy owner;
    public final int kind;

    public StoreProducer(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
    }
}
