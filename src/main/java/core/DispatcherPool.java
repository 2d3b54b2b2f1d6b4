package core;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's Dispatchers.Default, under the name StatusClickListener reads. */
public final class DispatcherPool {

    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

    private DispatcherPool() {
    }
}
