package app.common.util.toast;

/**
 * The toasts under the name ToastUtil: see ToastUtils.
 */
public class ToastUtil extends ToastUtils {
}
