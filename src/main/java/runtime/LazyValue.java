package runtime;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * A value made on first use by Kotlin's lazy (kotlin.LazyKt, synchronized), under the name
 * LazyValue.
 */
public class LazyValue<T> implements Lazy<T> {

    /**
     * Every call goes to this delegate; getValue runs the initializer only on its first call,
     * under a lock.
     */
    final Lazy<T> lazy;

    public LazyValue(Function0<? extends T> initializer) {
        lazy = LazyKt.lazy(initializer);
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }
}
