package base.core.common.observer;

import io.reactivex.observers.DefaultObserver;

/**
 * An observer that overrides only onNext, onError and onComplete: RxJava 2's DefaultObserver
 * under the app's name.
 */
public abstract class SimpleObserver<T> extends DefaultObserver<T> {
}
