package coroutines;

/** kotlinx's CoroutineScope, under the name ToastCoroutine casts its scope argument to. */
public interface CoroutineScope extends kotlinx.coroutines.CoroutineScope {
}
