/*
 * Submits the help choice dialog's selection. With no option chosen it shows a prompt and keeps
 * the dialog open; otherwise it reports the index to the dialog's listener and closes the dialog.
 */
package app.dialog.listener;

import android.view.View;

import com.spring.happy.dialog.HelpChoiceDialog;

import app.common.util.toast.ToastUtils;

public final class HelpChoiceSubmitListener implements View.OnClickListener {
    public final HelpChoiceDialog dialog;

    public HelpChoiceSubmitListener(HelpChoiceDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        HelpChoiceDialog dialog = this.dialog;
        if (dialog.selectedIndex == -1) {
            ToastUtils.show("\u8bf7\u9009\u62e9\u4f60\u7684\u64cd\u4f5c"); // 请选择你的操作
        } else {
            OnValueListener listener = dialog.getListener();
            if (listener != null) {
                listener.onValueChanged(dialog.selectedIndex);
            }
            dialog.dismiss();
            // Resetting to -1 after the dismiss makes the next submit fail the check until an
            // option is chosen again.
            dialog.selectedIndex = -1;
        }
    }
}
