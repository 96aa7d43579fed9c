package runtime.support.internal;

import kotlin.jvm.internal.Lambda;

/**
 * Kotlin's lambda base class (kotlin.jvm.internal.Lambda) under the name FunctionBase.
 */
public abstract class FunctionBase<R> extends Lambda<R> {

    /**
     * arity is the function's parameter count, as Kotlin's Lambda records it.
     */
    public FunctionBase(int arity) {
        super(arity);
    }
}
