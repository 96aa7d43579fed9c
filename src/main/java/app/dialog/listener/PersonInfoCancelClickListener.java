/*
 * Cancel handler for PersonInfoIntroDialog: calls onCancel on the listener when it exists, then
 * dismisses, so a dialog without a listener is simply closed.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.PersonInfoIntroDialog;

/**
 * 个人资料引导对话框取消按钮点击监听器
 */
public final class PersonInfoCancelClickListener implements View.OnClickListener {

    public final PersonInfoIntroDialog dialog;

    public PersonInfoCancelClickListener(PersonInfoIntroDialog dialog) {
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
