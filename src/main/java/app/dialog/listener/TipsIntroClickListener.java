/*
 * Confirm handler for TipsIntroDialog: when its checkbox is ticked it stores true under
 * "showVideoRuleDialog", then fires the listener's onConfirm if set and dismisses. Only true is
 * ever written here, so an unticked box leaves any earlier value as it was.
 */
package app.dialog.listener;

import android.view.View;
import android.widget.CheckBox;

import com.spring.happy.dialog.TipsIntroDialog;

import app.core.storage.prefs.PreferenceHelper;

/**
 * 提示信息对话框确认按钮点击监听器
 * 包含复选框的处理逻辑
 */
public final class TipsIntroClickListener implements View.OnClickListener {

    public final CheckBox checkBox;
    public final TipsIntroDialog dialog;

    public TipsIntroClickListener(CheckBox checkBox, TipsIntroDialog dialog) {
        this.checkBox = checkBox;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 如果复选框被选中，保存设置
        if (checkBox.isChecked()) {
            // Saved before the listener runs, so onConfirm can already read the new value.
            PreferenceHelper.getInstance()
                .put("showVideoRuleDialog", true);
        }

        // 触发确认监听器
        if (dialog.getListener() != null) {
            dialog.getListener().onConfirm();
        }

        // 关闭对话框
        dialog.dismiss();
    }
}
