package sync;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** kotlinx's Mutex() factory, under the name MediaAdapter2 calls. */
public final class MutexFactory {

    private MutexFactory() {
    }

    public static Mutex create() {
        return MutexKt.Mutex(false);
    }
}
