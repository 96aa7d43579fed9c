/*
 * Task that dismisses a LuckyMatchDialog when run, but only while isShow reports it showing, so a
 * run after an earlier close does nothing.
 */
package app.dialog.listener;

import com.spring.happy.dialog.LuckyMatchDialog;

/**
 * LuckyMatch幸运匹配对话框关闭任务
 * 若对话框仍在显示则关闭它
 */
public final class LuckyMatchDismissRunnable implements Runnable {

    public final LuckyMatchDialog dialog;

    public LuckyMatchDismissRunnable(LuckyMatchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        // 如果对话框仍然显示，则关闭它
        if (dialog.isShow()) {
            dialog.dismiss();
        }
    }
}
