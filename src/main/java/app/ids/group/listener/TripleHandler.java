/*
 * Picker selection listener that also takes three IDs, each paired with its own argument.
 */
package app.ids.group.listener;

/**
 * 三ID处理器
 */
public interface TripleHandler<T> extends com.zyyoona7.picker.listener.OnOptionsSelectedListener<T> {

    void apply(int firstId, T firstArg, int secondId, T secondArg, int thirdId, T thirdArg);
}
