/*
 * Callback interface that hands a single int value to its implementer.
 */
package app.dialog.listener;

/**
 * 整数值回调接口
 */
public interface OnValueListener {
    void onValueChanged(int value);
}
