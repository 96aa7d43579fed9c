/*
 * Confirm handler for NoticeDialog: calls the listener's onConfirm when one is set, then
 * dismisses; with no listener the click just closes it.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.NoticeDialog;

/**
 * 通知对话框确认按钮点击监听器
 */
public final class NoticeConfirmClickListener implements View.OnClickListener {

    public final NoticeDialog dialog;

    public NoticeConfirmClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.getListener() != null) {
            dialog.getListener().onConfirm();
        }
        dialog.dismiss();
    }
}
