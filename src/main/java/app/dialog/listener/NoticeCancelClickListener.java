/*
 * Cancel handler for NoticeDialog: onCancel on the listener, if one is set, runs before dismiss,
 * so the callback sees the dialog still showing.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.NoticeDialog;

/**
 * 通知对话框取消按钮点击监听器
 */
public final class NoticeCancelClickListener implements View.OnClickListener {

    public final NoticeDialog dialog;

    public NoticeCancelClickListener(NoticeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (dialog.getListener() != null) {
            dialog.getListener().onCancel();
        }
        dialog.dismiss();
    }
}
