package runtime.jvm.internal;

import runtime.lang.support.ObjectHolder;

/**
 * The shared value holder (ObjectHolder) under the name AnchorPagePresenter.
 */
public class AnchorPagePresenter<T> extends ObjectHolder<T> {
}
