package Y3;

import kotlinx.coroutines.sync.Mutex;
import kotlinx.coroutines.sync.MutexKt;

/** kotlinx's Mutex() factory, under the obfuscated name MediaAdapter calls. */
public final class e_2 {

    private e_2() {
    }

    public static Mutex a() {
        return MutexKt.Mutex(false);
    }
}
