package lambdas;

import internal.Continuation;

/**
 * Kotlin's SuspendLambda (a coroutine body), under the name ToastCoroutine extends. Its caller
 * runs it by calling invokeSuspend on it.
 */
public abstract class SuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Continuation {

    protected SuspendLambda(int arity, Continuation completion) {
        super(arity, completion);
    }

    public abstract Continuation create(Object value, Continuation completion);
}
