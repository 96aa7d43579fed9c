/*
 * Close handler that only dismisses the SignInDialog, making no sign-in request and calling no
 * listener.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.SignInDialog;

/**
 * 签到对话框关闭按钮点击监听器
 * 处理关闭按钮点击
 */
public final class SignInCloseClickListener implements View.OnClickListener {

    public final SignInDialog dialog;

    public SignInCloseClickListener(SignInDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 关闭对话框
        dialog.dismiss();
    }
}
