package runtime.lang.support;

/**
 * A value shared between a method and the listeners it makes, like Kotlin's
 * kotlin.jvm.internal.Ref.ObjectRef, under the name ObjectHolder.
 */
public class ObjectHolder<T> {

    /**
     * Public and mutable so lambdas can write it; starts as null.
     */
    public T element;
}
