package runtime.support.function;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's function of no arguments (kotlin.jvm.functions.Function0) under the name Producer.
 */
public interface Producer<R> extends Function0<R> {
}
