package runtime;

import java.io.Closeable;
import java.util.concurrent.CancellationException;

import kotlin.io.CloseableKt;
import kotlinx.coroutines.Job;

/** Kotlin's job.cancel() and Closeable.use's closeFinally, under the names the callers use. */
public final class RuntimeHelpers {

    private RuntimeHelpers() {
    }

    public static void cancel(Job job) {
        job.cancel((CancellationException) null);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
