/*
 * On click of a NewGiftDialog, reaches the MainActivity behind giftListener and asks its presenter
 * to sayHello while sayHelloDone is false; the dialog is dismissed in every case.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.MainActivity;
import com.spring.happy.MainActivity$2;
import com.spring.happy.dialog.NewGiftDialog;

import app.auth.ui.HelloPresenter;

/**
 * 新人礼物对话框点击监听器
 */
public final class NewGiftClickListener implements View.OnClickListener {

    public final NewGiftDialog dialog;

    public NewGiftClickListener(NewGiftDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 尚未打招呼时通过 presenter 发起
        if (dialog.giftListener != null) {
            // The cast needs giftListener to be a MainActivity$2; any other type throws
            // ClassCastException.
            MainActivity activity = ((MainActivity$2) dialog.giftListener).mainActivity;
            if (!activity.sayHelloDone) {
                ((HelloPresenter) activity.presenter).sayHello();
            }
        }

        // 关闭对话框
        dialog.dismiss();
    }
}
