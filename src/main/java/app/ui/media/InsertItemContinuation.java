/*
 * A coroutine body, written as a two-argument suspend lambda, puts one MediaItem at index 0 of a
 * MediaAdapter's list, tells the adapter about the insertion and then calls the callback. create
 * copies the captured adapter, item and callback into a new instance tied to the given
 * continuation. invoke builds one that way and runs it at once.
 */
package app.ui.media;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import data.MediaItem;
import kotlin.ResultKt;

public final class InsertItemContinuation extends SuspendLambda implements Function2<Object, Object, Object>
{
    public final MediaAdapter adapter;

    public final MediaItem item;

    public final Function0 callback;

    public InsertItemContinuation(final MediaAdapter adapter, final MediaItem item,
            final Function0 callback, final Continuation continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new InsertItemContinuation(this.adapter, this.item, this.callback, continuation);
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final InsertItemContinuation continuation = (InsertItemContinuation) create(o,
                (Continuation) o2);

        final Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return (Object) unit;
    }

    // inserts the item at the top of the list, then runs the callback
    @Override
    public final Object invokeSuspend(final Object o) {
        // If the resume value carries a failure it is rethrown here, before the list is touched.
        ResultKt.throwOnFailure(o);

        final MediaAdapter adapter = this.adapter;

        adapter.items.add(0, this.item);
        adapter.notifyItemInserted(0);

        this.callback.invoke();

        return Unit.INSTANCE;
    }
}
