package runtime.platform.internal;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under the name AbstractTask.
 */
public abstract class AbstractTask<R> extends Lambda<R> {

    /**
     * arity is the number of parameters the function takes: 0 for Function0.
     */
    public AbstractTask(int arity) {
        super(arity);
    }
}
