package coroutines;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/** kotlinx's Dispatchers.Default, under the name MediaGridFragment reads. */
public final class CoroutineContexts {

    public static final CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();

    private CoroutineContexts() {
    }
}
