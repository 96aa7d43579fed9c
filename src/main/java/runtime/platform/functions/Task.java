package runtime.platform.functions;

import kotlin.jvm.functions.Function0;

/**
 * Kotlin's function of no arguments (kotlin.jvm.functions.Function0) under the name Task.
 */
public interface Task<R> extends Function0<R> {
}
