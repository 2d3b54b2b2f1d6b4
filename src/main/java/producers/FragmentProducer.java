package producers;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Owner producer of a fragment's view-model lazy (fragment-ktx's default `{ this }`): kind 1 for
 * ImagesFragment, 2 for MediaGridFragment. Both return the fragment itself.
 */
public final class FragmentProducer implements Function0<Fragment> {
    public final int kind;
    public final Fragment fragment;

    public FragmentProducer(int kind, Fragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
