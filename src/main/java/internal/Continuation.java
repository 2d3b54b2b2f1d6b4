package internal;

/** Kotlin's Continuation, under the name ToastCoroutine (lambdas.SuspendLambda) takes and returns. */
public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
