package runtime;

import kotlin.coroutines.Continuation;

/**
 * Kotlin's Continuation, under the name the Java coroutine bodies (coroutines.SuspendBlock) take
 * and return.
 */
public interface Resumable extends Continuation<Object> {
}
