package base.core.common.lazy.factory;

import kotlin.jvm.functions.Function0;
import runtime.LazyValue;

/**
 * Kotlin's lazy (kotlin.LazyKt) under the name LazyValues.
 */
public class LazyValues {

    /**
     * Each call returns a new LazyValue around the given initializer.
     */
    public static <T> LazyValue<T> of(Function0<? extends T> initializer) {
        return new LazyValue<>(initializer);
    }
}
