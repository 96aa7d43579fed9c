/*
 * Closes a LuckyMatchDialog on click, calling no listener and leaving the dialog's countdown timer
 * alone.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.LuckyMatchDialog;

/**
 * LuckyMatch关闭按钮点击监听器
 */
public final class LuckyMatchCloseClickListener implements View.OnClickListener {

    public final LuckyMatchDialog dialog;

    public LuckyMatchCloseClickListener(LuckyMatchDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 关闭对话框
        dialog.dismiss();
    }
}
