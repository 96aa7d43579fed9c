/*
 * Confirms and closes a HelpDialog: the dialog's listener, when present, gets onConfirm before
 * dismiss runs, so a missing listener only closes it.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.HelpDialog;

/**
 * 帮助对话框点击监听器
 * 处理帮助对话框的确定操作
 */
public final class HelpDialogClickListener implements View.OnClickListener {

    public final HelpDialog dialog;

    public HelpDialogClickListener(HelpDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 触发确认监听器
        if (dialog.getListener() != null) {
            dialog.getListener().onConfirm();
        }

        // 关闭对话框
        dialog.dismiss();
    }
}
