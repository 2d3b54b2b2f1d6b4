package coroutines;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import runtime.Resumable;

/**
 * Kotlin's SuspendLambda (a coroutine body), under the name the Java coroutine bodies extend.
 * Their callers run a body by calling invokeSuspend on it.
 */
public abstract class SuspendBlock extends SuspendLambda implements Resumable {

    protected SuspendBlock(int arity, Resumable completion) {
        super(arity, completion);
    }

    public abstract Resumable create(Object value, Resumable completion);
}
