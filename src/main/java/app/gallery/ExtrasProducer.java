package app.gallery;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Creation-extras producer of a fragment's view-model lazy: the owner's default extras, or none
 * when the owner has no default factory. Kind 0 for ImagesFragment, 1 for MediaGridFragment; both
 * do the same.
 */
public class ExtrasProducer implements Function0<CreationExtras> {
    public final Lazy owner;
    public final int kind;

    public ExtrasProducer(Lazy owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final CreationExtras invoke() {
        Object owner = this.owner.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            return ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
