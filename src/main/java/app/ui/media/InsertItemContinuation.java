package app.ui.media;

import I3.p_2;

import R3.x_2;

import model.MediaItem;

/**
 * Inserts item into adapter.items and then runs callback.
 */
public final class InsertItemContinuation extends D3.h_2 implements p_2
{
    public final MediaAdapter adapter;

    public final MediaItem item;

    public final I3.a callback;

    public InsertItemContinuation(final MediaAdapter adapter, final MediaItem item,
            final I3.a callback, final B3.e_2 continuation) {
        super(2, continuation);
        this.adapter = adapter;
        this.item = item;
        this.callback = callback;
    }

    @Override
    public final B3.e_2 a(final Object o, final B3.e_2 continuation) {
        return new InsertItemContinuation(this.adapter, this.item, this.callback, continuation);
    }

    @Override
    public final Object i(final Object o, final Object o2) {
        // Builds a fresh copy through a() and runs l on that copy, never on this instance.
        final InsertItemContinuation continuation = (InsertItemContinuation) a((x_2) o,
                (B3.e_2) o2);

        final y3.j_2 unit = y3.j_2.a;
        continuation.l(unit);
        return (Object) unit;
    }

    // inserts the item at the top of the list, then runs the callback
    @Override
    public final Object l(final Object o) {
        o1.l_2.a0(o);

        final MediaAdapter adapter = this.adapter;

        // The item is added at index 0 before a_2.d(0, 1), so index and count match the list
        // change. callback runs only after both.
        adapter.items.add(0, this.item);
        adapter.a_2.d(0, 1);

        this.callback.c();

        return y3.j_2.a;
    }
}
