package lib.core.util.delegate;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * Kotlin's lazy (kotlin.LazyKt) under the name LazyFactory.
 */
public class LazyFactory {

    /**
     * Kotlin's default lazy is synchronized, so the initializer runs at most once.
     */
    public static <T> Lazy<T> lazy(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }
}
