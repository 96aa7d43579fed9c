/*
 * Dismisses the NewGiftDialog without touching giftListener, so closing this way never reaches the
 * say-hello path.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.NewGiftDialog;

/**
 * 新人礼物关闭按钮点击监听器
 * 处理关闭按钮点击
 */
public final class NewGiftCloseClickListener implements View.OnClickListener {

    public final NewGiftDialog dialog;

    public NewGiftCloseClickListener(NewGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 关闭对话框
        dialog.dismiss();
    }
}
