/*
 * Shows a short toast from a MediaDetailFragment reporting whether a file was saved, run as a
 * coroutine body that finishes in one step without suspending.
 */
package app.gallery;

import com.branetia.whats.deleted.R;

import kotlinx.coroutines.CoroutineScope;

import android.widget.Toast;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Suspend lambda that shows one toast from the given fragment: whether the file was saved.
 */
public final class ToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaDetailFragment fragment;
    /**
     * Chooses the message: true shows the saved text, and false shows the failure text.
     */
    public final boolean saved;

    public ToastCoroutine(boolean saved, MediaDetailFragment mediaDetailFragment, Continuation continuation) {
        super(2, continuation);
        this.saved = saved;
        this.fragment = mediaDetailFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured flag and fragment into a new instance bound to the given
        // continuation. The scope argument is not used.
        return new ToastCoroutine(this.saved, this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body at once with Unit.
        return ((ToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result is rethrown before any toast is shown.
        ResultKt.throwOnFailure(obj);
        if (this.saved) {
            // Duration 0 is Toast.LENGTH_SHORT. requireContext throws if the fragment is no longer
            // attached.
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.toast_saved), 0).show();
        } else {
            Toast.makeText(this.fragment.requireContext(), this.fragment.getString(R.string.toast_save_failed), 0).show();
        }
        return Unit.INSTANCE;
    }
}
