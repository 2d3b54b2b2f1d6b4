package functions;

/** Kotlin's Function2, under the name the Java coroutine bodies implement. */
public interface Callable2 extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
