package app.dialog.listener;

/**
 * 对话框通用监听器接口
 * 用于处理对话框的确认和取消事件
 */
public interface DialogListener {
    
    /**
     * 确认事件
     */
    void onConfirm();

    /**
     * 取消事件
     */
    void onCancel();
}
